/*
 * Shows one game's detail screen. onCreate reads the stored user id from default shared
 * preferences and the game id and source flag from the launching intent, starts the detail
 * request, then builds a three-page ViewPager whose first page alone receives the id. The flag
 * decides whether the download button starts a login-checked download or is disabled with a
 * coming-soon label. Tab clicks move the pager, and the pager listener slides a one-third-width
 * indicator and highlights the chosen tab. Nothing in this class assigns gameInfo, so sharing,
 * collecting and downloading each return early while it is null.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg1_Info;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.net.GameDataApi;
import drametix.bjkyzh.yxpt.download.DownloadAllActivity;
import drametix.bjkyzh.yxpt.download.DownloadButtonHelper;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.FragmentAdapter;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.MainTab01;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.MainTab02;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.MainTab03;
import drametix.bjkyzh.yxpt.ui.ActivityStack;
import drametix.bjkyzh.yxpt.util.ToastUtil2;
import drametix.bjkyzh.yxpt.util.NetworkUtil;
import drametix.bjkyzh.yxpt.util.DensityUtil;
import drametix.bjkyzh.yxpt.util.LoginChecker;

public class GamesXQActivity extends BaseActivity {
    // 返回图标
    @BindView(R.id.iv_game_xq_close)
    public LinearLayout iv_game_xq_close;
    @BindView(R.id.iv_game_xq_icon)
    public ImageView iv_game_xq_icon;
    @BindView(R.id.game_xq_collect)
    public ImageView collect;
    @BindView(R.id.game_xq_share)
    public ImageView share;
    @BindView(R.id.game_download)
    public ImageView gameDownload;
    // 游戏名
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    //游戏题目下方名称
    @BindView(R.id.tv_game_name_title)
    public TextView tv_game_name_title;
    // 游戏类型
    @BindView(R.id.tv_game_class)
    public TextView tv_game_class;
    // 游戏大小
    @BindView(R.id.tv_game_size)
    public TextView tv_game_size;
    // 下载人数
    @BindView(R.id.tv_game_download_num)
    public TextView downloadNum;
    //返利
    @BindView(R.id.game_fanli)
    public TextView fanli;
    @BindView(R.id.act_game_fl)
    RelativeLayout fl;
    // 三个Tab的指示图片
    @BindView(R.id.id_tab01_img)
    public ImageView tab01Img;
    @BindView(R.id.id_tab02_img)
    public ImageView tab02Img;
    @BindView(R.id.id_tab03_img)
    public ImageView tab03Img;
    /**
     * Not annotated, so the binder skips it; onCreate finds it by id before initTabs styles it and
     * sets its click handler.
     */
    AnimDownloadProgressButton downloadButton;
    private Resources resources;
    //动画条图片
    private ImageView tabLine;
    //三个Tab的文字
    private TextView tab01Info, tab02Info, tab03Info;
    //三个Tab响应的布局
    private RelativeLayout tab01Layout, tab02Layout, tab03Layout;
    private ViewPager viewPager;
    private FragmentAdapter pagerAdapter;
    /**
     * Filled by initTabs before the adapter is built on this same list, so pages 0, 1 and 2 are
     * MainTab01, MainTab02 and MainTab03, matching the indices TabClickListener passes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pixel width of the display, set once in initTabLine; PageChangeListener divides it by three
     * to size and place the indicator.
     */
    private int screenWidth;
    //页面来源标记
    private String flag;
    String collectId;
    /**
     * Its parity picks the collect request: even sends shoucang_del with collectId, odd sends
     * shoucang_add with gameId, and each click adds one, so clicks alternate between the two.
     */
    int collectClicks;
    GameData_XQ_frg1_Info gameInfo;
    private String gameId;
    private String userId;
    private String extraId;
    GamesXQActivity activity;
    private Home_ZX_Info homeInfo = new Home_ZX_Info();
    private IWXAPI wxApi;

    private NumberFormat percentFormat;
    /**
     * Passed as the result callback to every ShareAction that shareGame opens.
     */
    private UMShareListener shareListener = new GamesShareListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.act_game_xq);
        // Cached for the tab color changes in resetTabColors and onPageSelected.
        resources = getResources();
        ButterKnife.bind(this);

        // 初始化百分比格式
        percentFormat = NumberFormat.getPercentInstance();
        // With two minimum fraction digits, 0.1234 formats as 12.34%, with separators following
        // the device locale.
        percentFormat.setMinimumFractionDigits(2);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);//实例化SharedPreferences对象

        // Empty string when no user is stored; the collect handler reads it again on each click.
        userId = sharedPreferences.getString("user_id", "");
        Intent intent = getIntent();
        if (null != intent) {
            extraId = intent.getStringExtra("id");
            flag = intent.getStringExtra("flag");
        }
        // Uses the user id read just above; setGameId then stores the same intent id that the
        // share URL and the collect-add request use.
        loadGameInfo(extraId, userId, flag);
        setGameId(extraId);

        // Must come before initTabs, which calls methods on this button.
        downloadButton = findViewById(R.id.btn_start);
        initTabs(extraId);
        viewPager = findViewById(R.id.id_viewpager);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // Runs after the listener is added; onPageScrolled reads tabLine and screenWidth, which
        // this call sets.
        initTabLine();

        // Checked once at creation; the share icon stays as set here if connectivity later
        // changes.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing this screen also calls finishAll on the shared ActivityStack.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTabLine() {
        tabLine = findViewById(R.id.id_tab_line);
        DisplayMetrics display = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(display);
        // Indicator width is a third of the screen by integer division: 1080 px gives 360, and
        // 1081 also gives 360.
        screenWidth = display.widthPixels;
        // The cast holds only while tabLine's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
        lp.width = screenWidth / 3;
        tabLine.setLayoutParams(lp);
    }

    private void registerWeChat() {
        String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APPID, true);
        wxApi.registerApp(WECHAT_APPID);
    }

    /**
     * Puts all three tabs back to black text with hidden images, so onPageSelected can then
     * highlight only the chosen one.
     */
    private void resetTabColors() {
        tab01Info.setTextColor(resources.getColor(R.color.black));
        tab02Info.setTextColor(resources.getColor(R.color.black));
        tab03Info.setTextColor(resources.getColor(R.color.black));

        tab01Img.setVisibility(View.GONE);
        tab02Img.setVisibility(View.GONE);
        tab03Img.setVisibility(View.GONE);
    }


    private void shareGame() {
        // nothing to share until the game's data has arrived
        if (gameInfo == null) {
            return;
        }
        UMImage image;

        image = new UMImage(activity, gameInfo.getIcon());

        //分享链接的地址
        String url = "https://www.game-portal.example/?ct=shouyou&ac=info&gid=" + gameId;
        // The shared card links to the game page for gameId, with the game's name as title, its
        // icon as thumbnail and its summary as description.
        UMWeb web = new UMWeb(url);
        web.setTitle(gameInfo.getName());
        web.setThumb(image);
        web.setDescription(gameInfo.getSummary());

        // Opens the share panel offering only QQ and WeChat.
        new ShareAction(activity).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results back to the share SDK so share flows that return through
        // onActivityResult can be completed by it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public String getGameId() {
        return gameId;
    }

    //初始化Tab切换相关的布局
    private void initTabs(String extraId) {
        tab01Info = findViewById(R.id.id_tab01_info);
        tab02Info = findViewById(R.id.id_tab02_info);
        tab03Info = findViewById(R.id.id_tab03_info);

        tab01Layout = findViewById(R.id.id_tab01);
        tab02Layout = findViewById(R.id.id_tab02);
        tab03Layout = findViewById(R.id.id_tab03);


        // Each tab layout carries its page index; clicking it only moves the pager, and the
        // highlight follows from onPageSelected.
        tab01Layout.setOnClickListener(new TabClickListener(0));
        tab02Layout.setOnClickListener(new TabClickListener(1));
        tab03Layout.setOnClickListener(new TabClickListener(2));

        MainTab01 tab01 = new MainTab01();
        Bundle bundle = new Bundle();
        // Only the first page receives the game id, under the key id.
        bundle.putString("id", extraId);
        tab01.setArguments(bundle);
        fragments.add(tab01);

        fragments.add(new MainTab02());
        fragments.add(new MainTab03());
        // Flag_ZX enables downloading and the download-list shortcut; Flag_QD disables the button;
        // any other flag leaves the button without a click handler.
        if (flag.equals(Flag.Flag_ZX)) {
            // Radius and text size are given in dp and converted to pixels for this screen's
            // density.
            downloadButton.setButtonRadius(DensityUtil.dp2px(this, 54));
            downloadButton.setTextSize(DensityUtil.dp2px(this, 45));
            downloadButton.setOnClickListener(v -> startDownload());

            // Opens DownloadAllActivity; this shortcut gets a handler only on the Flag_ZX path.
            gameDownload.setOnClickListener(v -> {
                Intent intent = new Intent(this, DownloadAllActivity.class);
                startActivity(intent);
            });
        } else if (flag.equals(Flag.Flag_QD)) {
            // Disabled, grayed and labeled 敬请期待, so startDownload can't run from this screen.
            downloadButton.setEnabled(false);
            downloadButton.setBackgroundColor(Color.GRAY);
            downloadButton.setCurrentText("敬请期待");
        }
        iv_game_xq_close.setOnClickListener((View v) -> finish());
        // Logged-out users are sent to LoginActivity; each logged-in click sends one collect
        // request.
        collect.setOnClickListener(v -> {
            // 收藏游戏
            if (new LoginChecker().isLoggedIn(activity)) {
                // read again here: the user may have logged in after this screen opened
                userId = PreferenceManager.getDefaultSharedPreferences(activity).getString("user_id", "");
                // collectId and collectClicks come with the game's data
                if (gameInfo == null) {
                    return;
                }
                // Trace from collectClicks 0: the first click sends shoucang_del and makes it 1,
                // the second sends shoucang_add and makes it 2, and so on.
                if (collectClicks % 2 == 0) {
                    OkHttpUtils.post()
                            .url("https://www.game-portal.example/?ct=azshouyou&ac=shoucang_del")
                            .addParams("uid", userId)
                            .addParams("id", collectId)
                            .build()
                            .execute(new GamesCollectCancelCallback(this));
                    // The count moves when the request is queued, before any response, so the next
                    // click sends the other request whatever this one returns.
                    collectClicks++;

                } else {
                    OkHttpUtils.post()
                            .url("https://www.game-portal.example/?ct=azshouyou&ac=shoucang_add")
                            .addParams("gid", gameId)
                            .addParams("uid", userId)
                            .build()
                            .execute(new GamesCollectCallback(this));
                    collectClicks++;
                }
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }

        });

        share.setOnClickListener(v -> shareGame());
    }

    /**
     * 检查登录后开始下载
     */
    private void startDownload() {
        // Four outcomes in order: not logged in opens LoginActivity, missing gameInfo does
        // nothing, an empty download URL shows a toast, and otherwise the download starts.
        LoginChecker loginChecker = new LoginChecker();
        if (!loginChecker.isLoggedInOrPrompt(this))
        {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else if (gameInfo == null)
        {
            // the game's data has not arrived (or failed to load): nothing to download yet
            return;
        } else if (gameInfo.getAurl().equals(""))
        {
            ToastUtil2.showToast("目前没有此游戏版本,敬请期待");
        } else
        {
            // DownloadButtonHelper gets the URL, name, icon and this same button that triggered
            // the download.
            new DownloadButtonHelper().startDownload(this, gameInfo.getAurl(), gameInfo.getName(), gameInfo.getIcon(), downloadButton);
        }
    }

    // 设置游戏ID
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    private void loadGameInfo(String id, String userId, String flag) {
        GameDataApi api = new GameDataApi();
        // The request uses the user id as read in onCreate and hands this activity to
        // GamesXqCallback.
        api.loadGameDetail(activity, id, userId, new GamesXqCallback(this));
    }

    //Tab的点击监听事件
    public class TabClickListener implements View.OnClickListener {
        /**
         * Page index, 0 to 2, that this tab selects.
         */
        private int tabIndex = 0;

        public TabClickListener(int i) {
            tabIndex = i;
        }

        @Override
        public void onClick(View v) {
            // setCurrentItem triggers onPageSelected when the page changes, which recolors the
            // tabs.
            viewPager.setCurrentItem(tabIndex);
        }
    }

    //Viewpager页卡切换时的监听事件
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
            // The indicator's left edge follows the drag: on a 1080 px screen, position 1 with
            // offset 0.5 gives 1.5 × 1080 / 3 = 540 px.
            layoutParams.leftMargin = (int) ((position + positionOffset) * screenWidth / 3);
            tabLine.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0, 1 or 2 leaves every tab in its reset state.
            resetTabColors();
            switch (position) {
                case 0:
                    tab01Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab01Img.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tab02Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab02Img.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tab03Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab03Img.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
