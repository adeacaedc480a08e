/*
 * Shows a list of new games in a RecyclerView with three kinds of rows: a top block featuring the
 * first three games, a title row with nothing to bind, and one row for each remaining game.
 * getItemViewType picks the kind from the position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands each holder to onBindTop, onBindTitle or onBindItem. Each
 * game's download button gets its state from DownloadButtonHelper. On click, the button sends a
 * user who is not logged in to LoginActivity, starts a download when the game has a download URL,
 * or shows a toast otherwise. Tapping a game opens GamesXQActivity with its id and Flag.Flag_ZX.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.download.DownloadButtonHelper;
import drametix.bjkyzh.yxpt.util.DensityUtil;
import drametix.bjkyzh.yxpt.util.LoginChecker;

public class NewGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Shared by all three row kinds: indices 0 to 2 feed the top block, and indices 3 onward feed
     * the item rows.
     */
    private List<Home_ZX_Info> games;

    public NewGameAdapter(Context context, List<Home_ZX_Info> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // One position less than the game count, because the top block takes three games and the
        // title adds one row. For example, 10 games give 9 positions: the top at 0, the title at
        // 1, and items at 2 to 8 for games 3 to 9.
        return games.size() - 1;
    }

    /**
     * Here position is already an index into games, not an adapter position; onBindViewHolder adds
     * the offset before calling.
     */
    public void onBindItem(ItemHolder itemHolder, int position) {

        itemHolder.tv_name.setText(games.get(position).getName());
        Glide.with(context).
                load(games.get(position).getIcon())
                .into(itemHolder.img_icon);
        itemHolder.tv_lx.setText(games.get(position).getType());
        itemHolder.tv_summary.setText(games.get(position).getSummary());
        // Size is shown with an M suffix, so "120" displays as "120M".
        itemHolder.size.setText(games.get(position).getSize() + "M");
        itemHolder.btn_start.setButtonRadius(itemHolder.btn_start.getHeight());
        itemHolder.btn_start.setTextSize(DensityUtil.toPx(context, 38));
        // Runs on every bind with the URL of the game now at this row, because the holder may have
        // been recycled from another game.
        new DownloadButtonHelper().updateButtonStateByUrl(context, games.get(position).getAurl(), itemHolder.btn_start);
        itemHolder
                .btn_start
                .setOnClickListener(view -> {
                    // Login is checked when the button is clicked, not when the row is bound, so a
                    // user who logs in later can download without the row being rebound.
                    if (!new LoginChecker().isLoggedIn(context)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else if (games.get(position).getAurl() != null) {
                        new DownloadButtonHelper().startDownload(context, games.get(position).getAurl(), games.get(position).getName(), games.get(position).getIcon(), itemHolder.btn_start);
                    } else {
                        Toast.makeText(context, "暂无游戏版本,敬请期待", Toast.LENGTH_SHORT).show();
                    }

                });
        itemHolder.item_layout.setOnClickListener(view -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", games.get(position).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        }
        );
        itemHolder.tv_number.setText(games.get(position).getNumber());
        // The point string must be numeric, such as "4.5", or parseFloat throws
        // NumberFormatException and the bind fails.
        itemHolder.ratingBar.setRating(Float.parseFloat(games.get(position).getPoint()));
    }

    /**
     * Ignores position and always binds games 0, 1 and 2, so the list must hold at least three
     * games or get throws IndexOutOfBoundsException.
     */
    public void onBindTop(TopHolder itemHolder, int position) {
        Glide
                .with(context)
                .load(games.get(0).getIcon())
                .into(itemHolder.icon1);
        Glide
                .with(context)
                .load(games.get(1).getIcon())
                .into(itemHolder.icon2);
        Glide
                .with(context)
                .load(games.get(2).getIcon())
                .into(itemHolder.icon3);
        itemHolder.name1.setText(games.get(0).getName());
        itemHolder.name2.setText(games.get(1).getName());
        itemHolder.name3.setText(games.get(2).getName());
        itemHolder.start1.setButtonRadius(itemHolder.start3.getHeight());
        itemHolder.start1.setTextSize(DensityUtil.toPx(context, 38));
        itemHolder.start2.setButtonRadius(itemHolder.start3.getHeight());
        itemHolder.start2.setTextSize(DensityUtil.toPx(context, 38));
        itemHolder.start3.setButtonRadius(itemHolder.start3.getHeight());
        itemHolder.start3.setTextSize(DensityUtil.toPx(context, 38));
        // Each top button follows the same steps as an item row's button, each one tied to its own
        // fixed game index.
        new DownloadButtonHelper().updateButtonStateByUrl(context, games.get(0).getAurl(), itemHolder.start1);
        new DownloadButtonHelper().updateButtonStateByUrl(context, games.get(1).getAurl(), itemHolder.start2);
        new DownloadButtonHelper().updateButtonStateByUrl(context, games.get(2).getAurl(), itemHolder.start3);
        itemHolder
                .start1
                .setOnClickListener(view -> {
                    if (!new LoginChecker().isLoggedIn(context)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else if (games.get(0).getAurl() != null) {
                        new DownloadButtonHelper().startDownload(context, games.get(0).getAurl(), games.get(0).getName(), games.get(0).getIcon(), itemHolder.start1);
                    } else {
                        Toast.makeText(context, "暂无游戏版本,敬请期待", Toast.LENGTH_SHORT).show();
                    }
                });
        itemHolder
                .start2
                .setOnClickListener(view -> {
                    if (!new LoginChecker().isLoggedIn(context)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else if (games.get(1).getAurl() != null) {
                        new DownloadButtonHelper().startDownload(context, games.get(1).getAurl(), games.get(1).getName(), games.get(1).getIcon(), itemHolder.start2);
                    } else {
                        Toast.makeText(context, "暂无游戏版本,敬请期待", Toast.LENGTH_SHORT).show();
                    }
                });
        itemHolder
                .start3
                .setOnClickListener(view -> {
                    if (!new LoginChecker().isLoggedIn(context)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else if (games.get(2).getAurl() != null) {
                        new DownloadButtonHelper().startDownload(context, games.get(2).getAurl(), games.get(2).getName(), games.get(2).getIcon(), itemHolder.start3);
                    } else {
                        Toast.makeText(context, "暂无游戏版本,敬请期待", Toast.LENGTH_SHORT).show();
                    }
                });

        // In the top block the icons, not the whole block, open each game's detail screen.
        itemHolder.
                icon1
                .setOnClickListener(view -> {
                    Intent intent = new Intent(context, GamesXQActivity.class);
                    intent.putExtra("id", games.get(0).getId());
                    intent.putExtra("flag", Flag.Flag_ZX);
                    context.startActivity(intent);
                }
        );
        itemHolder.
                icon2
                .setOnClickListener(view -> {
                    Intent intent = new Intent(context, GamesXQActivity.class);
                    intent.putExtra("id", games.get(1).getId());
                    intent.putExtra("flag", Flag.Flag_ZX);
                    context.startActivity(intent);
                }
        );
        itemHolder.
                icon3
                .setOnClickListener(view -> {
                    Intent intent = new Intent(context, GamesXQActivity.class);
                    intent.putExtra("id", games.get(2).getId());
                    intent.putExtra("flag", Flag.Flag_ZX);
                    context.startActivity(intent);
                }
        );
    }

    /**
     * The title row has no fields to fill, and its layout is shown as inflated.
     */
    public void onBindTitle(TitleHolder itemHolder) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the top block and position 1 the title, so item rows start at games index 3
        if (holder instanceof ItemHolder) {
            // The last position, games.size() - 2, maps to games.size() - 1, the last game.
            onBindItem((ItemHolder) holder, position + 1);
        }
        // These are separate ifs, but each holder is an instance of only one of the three classes,
        // so exactly one bind runs.
        if (holder instanceof TopHolder) {
            onBindTop((TopHolder) holder, position);
        }
        if (holder instanceof TitleHolder) {
            onBindTitle((TitleHolder) holder);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns the three TYPE_ constants, so one case always matches and
        // holder is never left null.
        switch (viewType) {
            case TYPE_TOP:
                // Each layout is inflated from the parent's context with attachToRoot false,
                // leaving RecyclerView to attach the row.
                holder = new TopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.act_newgames_top, parent, false));
                break;
            case TYPE_ITEM:
                holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_home_games_item, parent, false));
                break;
            case TYPE_TITLE:
                holder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_home_games, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        if (position == 1) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; their values only need to
     * differ from one another.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ITEM = 3;

    /**
     * Non-static holder that looks up its nine views by id in the constructor and exposes them as
     * public fields for onBindItem.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public AnimDownloadProgressButton btn_start;
        public TextView size;
        public TextView tv_name;
        public TextView tv_number;
        public TextView tv_summary;
        public TextView tv_lx;
        public ImageView img_icon;
        public MaterialRatingBar ratingBar;
        public RelativeLayout item_layout;

        public ItemHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.frag_home_games_icon);
            tv_name = itemView.findViewById(R.id.game_name);
            tv_number = itemView.findViewById(R.id.game_pl_num);
            tv_summary = itemView.findViewById(R.id.games_content);
            btn_start = itemView.findViewById(R.id.btn_start);
            item_layout = itemView.findViewById(R.id.frag_home_game);
            tv_lx = itemView.findViewById(R.id.game_lx);
            size = itemView.findViewById(R.id.game_size);
            ratingBar = itemView.findViewById(R.id.frag_home_games_rating);
        }
    }

    public class TopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon1)
        CircleImageView icon1;
        @BindView(R.id.icon2)
        CircleImageView icon2;
        @BindView(R.id.icon3)
        CircleImageView icon3;
        @BindView(R.id.btn_start1)
        AnimDownloadProgressButton start1;
        @BindView(R.id.btn_start2)
        AnimDownloadProgressButton start2;
        @BindView(R.id.btn_start3)
        AnimDownloadProgressButton start3;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.name3)
        TextView name3;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds no views, because the title layout needs no binding.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
