/*
 * Builds the whole home screen from the first Home_JsonRootBean in data. The rows are a fixed run
 * of headers (banner, function buttons, an optional news row, Zhuanti, Tuijian, a title row), then
 * one row per game in its list. getItemCount, getItemViewType and onBindGameListItem each test for
 * news on their own, so all three must keep the same test and header count. onCreateViewHolder
 * turns a view type into a holder, and onBindViewHolder sends each holder, by class, to its onBind
 * method. Game rows are tied to OkDownload tasks by the game's aurl.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.NewGamesActivity;
import drametix.bjkyzh.yxpt.activity.NewsXqActivity;
import drametix.bjkyzh.yxpt.activity.RankActivity;
import drametix.bjkyzh.yxpt.activity.SortActivity;
import drametix.bjkyzh.yxpt.activity.TipActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.bean.LunBoInfo;
import drametix.bjkyzh.yxpt.download.HomeDownloadListener;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_ListItemTitle_holder;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_ListItem_Holder;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_News_holder;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_Zt_Holder;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_button_holder;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_lb_holder;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_tuijian_Holder;
import drametix.bjkyzh.yxpt.new_home.entity.Home_JsonRootBean;
import drametix.bjkyzh.yxpt.new_home.entity.News;
import drametix.bjkyzh.yxpt.new_home.entity.Tuijian;
import drametix.bjkyzh.yxpt.new_home.entity.Zhuanti;

public class New_Home_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private int type = 0;
    private List<Home_JsonRootBean> data;
    String[] titles = null;

    private NumberFormat numberFormat;


    private List<DownloadTask> values;

    public New_Home_Adapter(Activity context, List<Home_JsonRootBean> data) {
        this.context = context;
        this.data = data;
        numberFormat = NumberFormat.getPercentInstance();
        //保留两位小数
        numberFormat.setMinimumFractionDigits(2);
    }

    /**
     * Every count reads data.get(0), so data must be non-empty and its first entry must have a
     * game list; entries after the first are never read. For example, 10 games give 16 rows with
     * news and 15 without.
     */
    @Override
    public int getItemCount() {


        // Six header rows with news (games from position 6), five without (from position 5).
        if (data.get(0).getNews() != null && !data.get(0).getNews().isEmpty()) {
            return data.get(0).getList().size() + 6;
        } else {
            return data.get(0).getList().size() + 5;
        }
    }

    /**
     * Without news, every header below the buttons moves up one place. For example, position 2 is
     * the Zhuanti row (home_zttj_type) instead of the news row (home_tt_type), and game rows begin
     * at 5 instead of 6.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.get(0).getNews() != null && !data.get(0).getNews().isEmpty()) {
            if (position == 0) {
                return Home_JsonRootBean.home_lb_type;
            } else if (position == 1) {
                return Home_JsonRootBean.home_button_type;
            } else if (position == 2) {
                return Home_JsonRootBean.home_tt_type;
            } else if (position == 3) {
                return Home_JsonRootBean.home_zttj_type;
            } else if (position == 4) {
                return Home_JsonRootBean.home_tjgame_type;
            } else if (position == 5) {
                return Home_JsonRootBean.home_itemTitle_type;
            } else {
                return Home_JsonRootBean.home_gameItem_type;
            }
        } else {
            if (position == 0) {
                return Home_JsonRootBean.home_lb_type;
            } else if (position == 1) {
                return Home_JsonRootBean.home_button_type;
            } else if (position == 2) {
                return Home_JsonRootBean.home_zttj_type;
            } else if (position == 3) {
                return Home_JsonRootBean.home_tjgame_type;
            } else if (position == 4) {
                return Home_JsonRootBean.home_itemTitle_type;
            } else {
                return Home_JsonRootBean.home_gameItem_type;
            }

        }
    }

    /**
     * Dispatch is by holder class, so each holder type built in onCreateViewHolder needs a
     * matching branch here, or its row stays as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof Home_lb_holder) {
            onBindLB((Home_lb_holder) viewHolder, position);
        } else if (viewHolder instanceof Home_button_holder) {
            onBindButton((Home_button_holder) viewHolder, position);
        } else if (viewHolder instanceof Home_News_holder) {
            onBindTouTiao((Home_News_holder) viewHolder, position);
        } else if (viewHolder instanceof Home_Zt_Holder) {
            onBindZhuanTi((Home_Zt_Holder) viewHolder, position);
        } else if (viewHolder instanceof Home_tuijian_Holder) {
            onBindTuiJian((Home_tuijian_Holder) viewHolder, position);
        } else if (viewHolder instanceof Home_ListItemTitle_holder) {
            onBindGameListTitle((Home_ListItemTitle_holder) viewHolder, position);
        } else if (viewHolder instanceof Home_ListItem_Holder) {
            onBindGameListItem((Home_ListItem_Holder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each view type that getItemViewType returns has one case here, with its own layout and
        // holder class.
        switch (viewType) {
            // 轮播
            case Home_JsonRootBean.home_lb_type:
                return new Home_lb_holder(LayoutInflater.from(context).inflate(R.layout.frag_home_carousel, viewGroup, false));
            // 功能按钮
            case Home_JsonRootBean.home_button_type:
                return new Home_button_holder(LayoutInflater.from(context).inflate(R.layout.frag_home_function, viewGroup, false));
            case Home_JsonRootBean.home_tt_type:
                return new Home_News_holder(LayoutInflater.from(context).inflate(R.layout.frag_home_news, viewGroup, false));
            case Home_JsonRootBean.home_zttj_type:
                return new Home_Zt_Holder(LayoutInflater.from(context).inflate(R.layout.frag_home_recommend, viewGroup, false));
            case Home_JsonRootBean.home_tjgame_type:
                return new Home_tuijian_Holder(LayoutInflater.from(context).inflate(R.layout.frag_home_recommend_game, viewGroup, false));
            case Home_JsonRootBean.home_itemTitle_type:
                return new Home_ListItemTitle_holder(LayoutInflater.from(context).inflate(R.layout.frag_home_games, viewGroup, false));
            case Home_JsonRootBean.home_gameItem_type:
                return new Home_ListItem_Holder(LayoutInflater.from(context).inflate(R.layout.frag_home_games_item, viewGroup, false));
            default:
                break;
        }
        return null;
    }

    /**
     * Only the row at position 0 has this type, so data.get(position) and data.get(0) read the
     * same entry. The minimum height is half the view's current width, for example 540 px for a
     * 1080 px wide view. Nothing is set up when the Lunbo list is empty.
     */
    private void onBindLB(Home_lb_holder lb_holder, int position) {
        RelativeLayout slideShowView = lb_holder.slideShowView;
        int height = slideShowView.getWidth() / 2;
        slideShowView.setMinimumHeight(height);
        if (data.get(position).getLunbo().size() > 0) {
            lb_holder.slideShowView.setBannerData(data.get(position).getLunbo());
            // The loader fetches the image of the Lunbo entry at page i into that page's view,
            // which must be an ImageView.
            lb_holder.slideShowView.loadImage((banner, model, view, i) -> Glide.with(context).load(data.get(position).getLunbo().get(i).getImage()).into((ImageView) view));
            // A banner click opens GamesXQActivity with the clicked entry's gid as "id" and
            // Flag.Flag_ZX as "flag".
            lb_holder.slideShowView.setOnItemClickListener((banner, model, view, bannerPosition) -> {
                Home_ZX_Info info = new Home_ZX_Info();
                info.setName(data.get(0).getLunbo().get(bannerPosition).getName());
                info.setId(data.get(0).getLunbo().get(bannerPosition).getGid());
                info.setAurl(data.get(0).getLunbo().get(bannerPosition).getAurl());
                Intent intent = new Intent(context, GamesXQActivity.class);
                intent.putExtra("id", data.get(0).getLunbo().get(bannerPosition).getGid());
                intent.putExtra("flag", Flag.Flag_ZX);
                context.startActivity(intent);
            });


        }
    }

    /**
     * Wires the four function buttons to NewGamesActivity, SortActivity, RankActivity and
     * TipActivity. The listeners do not depend on the data, so rebinding only replaces them.
     */
    private void onBindButton(Home_button_holder button_holder, int position) {
        //首发
        button_holder.newGame.setOnClickListener(view -> {
            Intent intent = new Intent(context, NewGamesActivity.class);
            context.startActivity(intent);
        });
        //分类
        button_holder.game.setOnClickListener(view -> {
            Intent intent = new Intent(context, SortActivity.class);
            context.startActivity(intent);
        });
        //排行
        button_holder.rank.setOnClickListener(view -> {
            Intent intent = new Intent(context, RankActivity.class);
            context.startActivity(intent);
        });
        button_holder.tip.setOnClickListener(view -> {
            Intent intent = new Intent(context, TipActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * This row exists only when the news list is non-empty, so setting the adapter is the usual
     * path, and hiding the list covers an empty news list. A click opens NewsXqActivity with the
     * id of the news item at the clicked index, taken from the same list NewsAdapter shows.
     */
    private void onBindTouTiao(Home_News_holder news_holder, int position) {

        if (data.get(0).getNews().size() == 0) {
            news_holder.listView.setVisibility(View.GONE);

        } else {
            NewsAdapter mAdapter = new NewsAdapter(context, R.layout.frag_home_news_item, data.get(0).getNews());
            news_holder.listView.setAdapter(mAdapter);
        }


        news_holder.listView.setOnItemClickListener((adapterView, view, i, l) -> {

            String newsId = data.get(0).getNews().get(i).getId();
            Intent intent = new Intent(context, NewsXqActivity.class);
            intent.putExtra("id", newsId);
            context.startActivity(intent);

        });

    }

    /**
     * Fills the two cards only when there are exactly two Zhuanti entries; with any other count
     * the views keep whatever the layout or a recycled holder gave them. Each card shows its
     * entry's icon, title and summary. A click opens GamesXQActivity with that entry's gid as "id"
     * and Flag.Flag_ZX as "flag".
     */
    private void onBindZhuanTi(Home_Zt_Holder zh_holder, int position) {
        if (data.get(0).getZhuanti() != null && data.get(0).getZhuanti().size() == 2) {
            Glide.with(context).load(data.get(0).getZhuanti().get(0).getIcon()).into(zh_holder.gameNameIcon1);
            Glide.with(context).load(data.get(0).getZhuanti().get(1).getIcon()).into(zh_holder.gameIcon2);

            zh_holder.gameName1.setText(data.get(0).getZhuanti().get(0).getTitle());
            zh_holder.gameName2.setText(data.get(0).getZhuanti().get(1).getTitle());


            zh_holder.gamesContent1.setText(data.get(0).getZhuanti().get(0).getSummary());
            zh_holder.gamesContent2.setText(data.get(0).getZhuanti().get(1).getSummary());

            zh_holder.game1.setOnClickListener(view -> {
                Home_ZX_Info info = new Home_ZX_Info();
                info.setName(data.get(0).getZhuanti().get(0).getTitle());
                info.setId(data.get(0).getZhuanti().get(0).getGid());
                // the feed may hold fewer games than topics
                if (data.get(0).getList().size() > 0) {
                    info.setAurl(data.get(0).getList().get(0).getAurl());
                }
                Intent intent = new Intent(context, GamesXQActivity.class);
                intent.putExtra("id", data.get(0).getZhuanti().get(0).getGid());
                intent.putExtra("flag", Flag.Flag_ZX);
                context.startActivity(intent);
            });
            zh_holder.game2.setOnClickListener(view -> {
                Home_ZX_Info info = new Home_ZX_Info();
                info.setName(data.get(0).getZhuanti().get(1).getTitle());
                info.setId(data.get(0).getZhuanti().get(1).getGid());
                // the feed may hold fewer games than topics
                if (data.get(0).getList().size() > 1) {
                    info.setAurl(data.get(0).getList().get(1).getAurl());
                }
                Intent intent = new Intent(context, GamesXQActivity.class);
                intent.putExtra("id", data.get(0).getZhuanti().get(1).getGid());
                intent.putExtra("flag", Flag.Flag_ZX);
                context.startActivity(intent);
            });
        }


    }

    /**
     * Lays every Tuijian item out in a single row: the grid is 75 dp wide per item, each column is
     * 70 dp, and the column count equals the item count. For example, 4 items at density 3.0 give
     * a 900 px grid with 210 px columns. That leaves 15 px per item beyond its column, part of
     * which goes to the 5 px horizontal spacing (raw pixels, not dp).
     */
    private void onBindTuiJian(Home_tuijian_Holder tj_holder, int position) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (data.get(0).getTuijian().size() * (75) * density);
        int itemWidth = (int) (70 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        tj_holder.homeMyGridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        tj_holder.homeMyGridView.setColumnWidth(itemWidth); // 设置列表项宽
        tj_holder.homeMyGridView.setHorizontalSpacing(5); // 设置列表项水平间距
        tj_holder.homeMyGridView.setStretchMode(GridView.NO_STRETCH);
        tj_holder.homeMyGridView.setNumColumns(data.get(0).getTuijian().size());
        Home_TuiJianGridViewAdapter adapter = new Home_TuiJianGridViewAdapter(context, data.get(0).getTuijian());


        tj_holder.homeMyGridView.setAdapter(adapter);
        // A click opens GamesXQActivity with the clicked item's id as "id" and Flag.Flag_ZX as
        // "flag".
        tj_holder.homeMyGridView.setOnItemClickListener((adapterView, view, i, l) -> {

            Home_ZX_Info info = new Home_ZX_Info();
            info.setName(data.get(0).getTuijian().get(i).getName());
            info.setId(data.get(0).getTuijian().get(i).getId());
            info.setAurl(data.get(0).getTuijian().get(i).getAurl());
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", data.get(0).getTuijian().get(i).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
    }


    private void onBindGameListTitle(Home_ListItemTitle_holder t_holder, int position) {

    }

    /**
     * For example, with news, position 6 maps to game 0 and position 15 to game 9; without news,
     * position 5 maps to game 0.
     */
    private void onBindGameListItem(Home_ListItem_Holder item_holder, int position) {
        // game items start after the header rows, one fewer when there is no news row
        int gameIndex;
        if (data.get(0).getNews() != null && !data.get(0).getNews().isEmpty()) {
            gameIndex = position - 6;
        } else {
            gameIndex = position - 5;
        }
        item_holder.bind(data.get(0).getList().get(gameIndex), context, position);
        // A task exists only if OkDownload already holds one under this game's aurl. Its listener
        // gets the task's tag, this holder and the row position, which tie it to this row.
        DownloadTask task = OkDownload.getInstance().getTask(data.get(0).getList().get(gameIndex).getAurl());
        if (task != null) {
            task.register(new HomeDownloadListener(task.progress.tag, item_holder, position));
        }
        // The start button carries the game's aurl as its tag, the same key used above to look up
        // its task.
        item_holder.btnStart.setTag(data.get(0).getList().get(gameIndex).getAurl());

    }

    /**
     * Restores every task stored in DownloadManager through OkDownload.restore, keeps the result
     * in values and rebinds all rows. APP_Home calls it once, before attaching the adapter.
     */
    public void updateData() {

        this.values = OkDownload.restore(DownloadManager.getInstance().getAll());
        this.notifyDataSetChanged();
    }


}
