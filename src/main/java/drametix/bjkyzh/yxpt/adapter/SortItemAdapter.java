/*
 * Shows a list of SortItem games in an adapter view, inflating a fresh frag_home_games_item view
 * for every position and filling it from the list shared with ArrayAdapter. Each row sets name,
 * icon, type, size, summary, comment count and rating, asks DownloadButtonHelper to set the
 * download button's state from the item's download URL, and wires two taps: the button starts a
 * download only after LoginChecker reports a login, and the row opens the game details.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.bean.SortItem;
import drametix.bjkyzh.yxpt.download.DownloadButtonHelper;
import drametix.bjkyzh.yxpt.util.LoginChecker;

public class SortItemAdapter extends ArrayAdapter<SortItem> {
    private Context context;
    /**
     * The same list is handed to the superclass, and getCount and getItem read it directly.
     */
    private List<SortItem> beans;


    public SortItemAdapter(@NonNull Context context, int resource, @NonNull List<SortItem> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }


    @Nullable
    @Override
    public SortItem getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // 获取布局的view对象，把数据与view对应起来，返回一个布局
        View view = LayoutInflater.from(context).inflate(R.layout.frag_home_games_item,null);

        AnimDownloadProgressButton start=view.findViewById(R.id.btn_start);
        RelativeLayout game = view.findViewById(R.id.frag_home_game);
        TextView games_content = view.findViewById(R.id.games_content);
        TextView games_lx = view.findViewById(R.id.game_lx);
        TextView games_size = view.findViewById(R.id.game_size);
        TextView games_pl = view.findViewById(R.id.game_pl);
        TextView games_pl_num = view.findViewById(R.id.game_pl_num);
        ImageView imageView=view.findViewById(R.id.is_lb);
        TextView games_name = view.findViewById(R.id.game_name);
        ImageView games_icon = view.findViewById(R.id.frag_home_games_icon);
        MaterialRatingBar fraghomegamesrating=view.findViewById(R.id.frag_home_games_rating);


        games_name.setText(beans.get(position).getName());
        Glide.with(context).load(beans.get(position).getIcon()).into(games_icon);
        games_lx.setText(beans.get(position).getType());
        // Size gets an M suffix, e.g. 35 becomes 35M.
        games_size.setText(beans.get(position).getSize()+"M");
        // A null summary falls back to a fixed placeholder text.
        if (beans.get(position).getContent()!=null){
            games_content.setText(beans.get(position).getContent());
        }else {
            games_content.setText("此游戏暂无简要说明");
        }
        // The button's state is set from the download URL before the click handler is attached.
        new DownloadButtonHelper().updateButtonStateByUrl(context,beans.get(position).getAurl(),start);

        start.setOnClickListener(v -> {
            // Login is checked at tap time, so logging in later enables download without
            // rebinding; a logged-out tap opens LoginActivity instead.
            if (!new LoginChecker().isLoggedIn(context)) {
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                new DownloadButtonHelper().startDownload(context,beans.get(position).getAurl(),beans.get(position).getName(), beans.get(position).getIcon(),start);
            }
        });

        game.setOnClickListener(v->{
            Home_ZX_Info home=new Home_ZX_Info();
            home.setName(beans.get(position).getName());
            home.setId(beans.get(position).getId());
            home.setAurl(beans.get(position).getAurl());
            Intent intent = new Intent(context, GamesXQActivity.class);
            // Details are opened by the item's id with Flag_ZX, the same pairing the SortAdapter
            // banner uses.
            intent.putExtra("id",beans.get(position).getId());
            intent.putExtra("flag",Flag.Flag_ZX);
            context.startActivity(intent);
        });
        games_pl_num.setText(beans.get(position).getNumber());
        // getPoint must hold a parseable decimal string, e.g. "4.5" gives a 4.5 rating; otherwise
        // parseFloat throws NumberFormatException and the row is not built.
        fraghomegamesrating.setRating(Float.parseFloat(beans.get(position).getPoint()));
        return view;
    }
}
