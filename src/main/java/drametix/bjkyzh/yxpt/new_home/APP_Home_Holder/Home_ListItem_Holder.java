/*
 * Shows one game row in a RecyclerView and drives its download button through OkDownload. bind
 * stores the game, context and position, fills the views, and sets the button label from any task
 * already keyed by the game's download URL. A tap on the row opens the detail screen. A tap on the
 * button calls start, which requires a login and then pauses, resumes, installs, opens or creates
 * the task. start then calls refresh, which maps the task's status to the button label. The
 * HomeDownloadListener created in start receives this holder and its position.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;
import java.text.NumberFormat;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.download.DownloadRequest;
import drametix.bjkyzh.yxpt.download.HomeDownloadListener;
import drametix.bjkyzh.yxpt.download.ApkUtils;
import drametix.bjkyzh.yxpt.util.ToastUtil2;
import drametix.bjkyzh.yxpt.util.LoginChecker;

public class Home_ListItem_Holder extends RecyclerView.ViewHolder{
    @BindView(R.id.frag_home_games_icon)
    public ImageView fragHomeGamesIcon;
    @BindView(R.id.game_name)
    public TextView gameName;


    @BindView(R.id.is_lb)
    public ImageView isLb;//判断开服表是否有礼包
    @BindView(R.id.game_pl_num)
    public TextView gamePlNum;//判断玩家游玩人数
    @BindView(R.id.game_pl)
    public TextView gamePl;
    @BindView(R.id.game_size)
    public TextView gameSize;//游戏大小
    @BindView(R.id.game_lx)
    public TextView gameLx;//判断游戏类型
    @BindView(R.id.games_content)
    public TextView gamesContent;//游戏简介
    @BindView(R.id.btn_start)
    public AnimDownloadProgressButton btnStart;

    @BindView(R.id.frag_home_game)
    public RelativeLayout fragHomeGame;

    @BindView(R.id.frag_home_games_rating)
    public MaterialRatingBar ratingBar;

    /**
     * Game from the latest bind. getTag, refresh and start read its URL, so bind must run before
     * any of them.
     */
    private Home_ZX_Info apk;

    /**
     * Context from bind, used to start activities, load the icon and check whether an APK is
     * installed.
     */
    private Context context;


    /**
     * Adapter position from bind. In this class it is only passed to the HomeDownloadListener
     * created in start.
     */
    private int position;//常用下表

    private NumberFormat numberFormat;//格式化函数


    public Home_ListItem_Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    /**
     * Holders are recycled, so every call overwrites the stored game, the labels and both click
     * listeners with values for the new row.
     */
    public void bind(final Home_ZX_Info apk, final Context context, int position) {
        this.position = position;
        this.apk = apk;
        this.context = context;
        // Tasks are keyed by the download URL. With no task, the button shows 下载 and refresh is
        // skipped.
        if (OkDownload.getInstance().getTask(apk.getAurl()) != null) {
            Progress taskInfo = OkDownload.getInstance().getTask(apk.getAurl()).progress;
            // 这里 获取下 进度 来判断 当前 状态
            refresh(taskInfo);
        } else {
            btnStart.setCurrentText("下载");
        }
        gameName.setText(apk.getName());
        Glide.with(context).load(apk.getIcon()).into(fragHomeGamesIcon);
        gamePlNum.setText(apk.getNumber());
        gameLx.setText(apk.getType());
        // The size gets an M suffix, so a size of 35 is shown as 35M.
        gameSize.setText(apk.getSize() + "M");
        // Only null falls back to the placeholder text. An empty summary is shown as it is.
        if (apk.getSummary()!=null){
            gamesContent.setText(apk.getSummary());
        }else {
            gamesContent.setText("此游戏暂无简要说明");
        }


        // The point must be a numeric string such as 4.5. Float.parseFloat throws
        // NumberFormatException on other text and NullPointerException on null.
        ratingBar.setRating(Float.parseFloat(apk.getPoint()));


        fragHomeGame.setOnClickListener(new View.OnClickListener() {//跳转游戏详情


            @Override
            public void onClick(View view) {
                Home_ZX_Info vs = new Home_ZX_Info();
                vs.setName(apk.getName());
                vs.setId(apk.getId());
                vs.setAurl(apk.getAurl());

                // The detail screen receives only the game id and the Flag_ZX flag as extras.
                Intent i = new Intent(context, GamesXQActivity.class);
                i.putExtra("id", apk.getId());
                i.putExtra("flag", Flag.Flag_ZX);
                context.startActivity(i);

            }
        });
        // start reads the holder's fields rather than the bind parameters, so a tap acts on
        // whichever game was bound last.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

    }

    /**
     * Returns the download URL, the same key that bind and start pass to OkDownload.getInstance().getTask.
     */
    public String getTag() {
        return apk.getAurl();
    }

    /**
     * Maps the task's status to the button. States 0 and 3 and any unlisted value all show "继续".
     */
    public void refresh(Progress taskInfo) {
        // 这里 获取下 进度 来判断 当前 状态
        int state = taskInfo.status;
        // The label shown for each status comes from the same status codes that start uses to
        // choose its action.
        if (state == Progress.LOADING) {
            // A recycled holder must not show progress from a task whose URL tag differs from this
            // game's URL. It falls back to "下载" instead.
            if (taskInfo.tag.equals(apk.getAurl())) {
                float progress = taskInfo.fraction;
                // fraction is scaled by 100, so 0.4567 gives the label "45.67%" and the value 45.67.
                // String.format uses the default locale, so the separator may be a comma.
                btnStart.setProgressText(String.format("%.2f",progress*100) +"%", progress*100);
                btnStart.setState(1);
            } else {
                btnStart.setCurrentText("下载");
                btnStart.setState(2);
            }
        } else if (state == Progress.ERROR) {
            // Only the text changes here. The button's state is left as a previous call set it.
            btnStart.setCurrentText("下载出错");
        } else if (state == Progress.FINISH) {
            // Installation is checked every time refresh runs, so the label follows the current
            // state of the APK at filePath on the device.
            File file = new File(taskInfo.filePath);
            boolean installed = ApkUtils.isInstalled(context,file);
            if (installed) {
                btnStart.setCurrentText("打开");
            } else {
                btnStart.setCurrentText("安装");
            }
        } else if (state == Progress.PAUSE) {
            btnStart.setCurrentText("继续");
        } else if (state == Progress.WAITING) {
            btnStart.setCurrentText("等待中");
        } else if (state == Progress.NONE) {
            btnStart.setCurrentText("继续");
        } else {
            btnStart.setCurrentText("继续");
        }
    }

    /**
     * Without a login, the only effect is to open the login screen. With a login and an empty URL,
     * only a toast is shown. Otherwise start acts on the task and refreshes the button.
     */
    public void start() {
        if(!new LoginChecker().isLogin(context)){
            context.startActivity(new Intent(context,LoginActivity.class));//如果登录信息为空则执行
        }else {
            // getAurl must not be null here, or equals throws NullPointerException. An empty URL
            // stops before any task lookup.
            if (apk.getAurl().equals("")){
                ToastUtil2.show("游戏尚未上线,敬请期待");
            }else {
                DownloadTask mission = OkDownload.getInstance().getTask(apk.getAurl());
                if (mission != null) {

                    Progress taskInfo = mission.progress;
                    int state = taskInfo.status;
                    // Uses the same state codes as refresh. State 2 calls pause(), state 5 opens or
                    // installs the file at filePath, and every other state calls start().
                    if (state == Progress.LOADING) {
                        mission.pause();
                    } else if (state == Progress.FINISH) {
                        File file = new File(taskInfo.filePath);
                        boolean installed = ApkUtils.isInstalled(context,file);
                        if (installed) {
                            new ApkUtils().openApp(context, mission.progress.filePath);
                        } else {
                            ApkUtils.install(context, new File(mission.progress.filePath));
                        }
                    } else {
                        mission.start();
                    }
                } else {
                    // A new task sends fixed header and parameter values with the GET request.
                    GetRequest request = com.lzy.okgo.OkGo.get(apk.getAurl())
                            .headers("aaa", "111")
                            .params("bbb", "222", new boolean[0]);
                    // The icon URL and name travel with the task as extra1, which makes them
                    // readable from the task later.
                    DownloadRequest downloadRequest = new DownloadRequest();
                    downloadRequest.iconUrl = apk.getIcon();
                    downloadRequest.name = apk.getName();
                    // The task key is the URL and the file name is the game name. save and
                    // register run before start, so the listener is attached when the download
                    // begins.
                    OkDownload.request(apk.getAurl(), request)
                            .fileName(apk.getName())
                            .extra1(downloadRequest)
                            .save()
                            .register(new HomeDownloadListener(apk.getAurl(), this, position))
                            .start();
                }
                // Both branches end by refreshing the button. This needs a task for the URL to
                // exist by now, since .progress on a null result throws NullPointerException.
                Progress taskInfo = OkDownload.getInstance().getTask(apk.getAurl()).progress;
                // 这里 获取下 进度 来判断 当前 状态
                refresh(taskInfo);
            }

        }
    }
}
