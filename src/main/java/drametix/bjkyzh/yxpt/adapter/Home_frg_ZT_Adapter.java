/*
 * Feeds a RecyclerView with rows that each show a remote image and a title from a Home_ZT_Info
 * entry, and tapping a row opens NewsXqActivity with that entry's id. onCreateViewHolder inflates
 * the row and the ViewHolder caches its three views; onBindViewHolder then fills them and sets the
 * click handler for the given position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.NewsXqActivity;
import drametix.bjkyzh.yxpt.bean.Home_ZT_Info;

public class Home_frg_ZT_Adapter extends RecyclerView.Adapter<Home_frg_ZT_Adapter.ViewHolder> {
    private Context context;
    private List<Home_ZT_Info> list;

    public Home_frg_ZT_Adapter(Context context, List<Home_ZT_Info> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If the image can't be loaded, Glide shows the jzsb_b mipmap in its place.
        Glide.with(context).load(list.get(position).getImage()).apply(RequestOptions.errorOf(R.mipmap.jzsb_b)).into(holder.home_frg_zt_item_icon);
        holder.home_frg_zt_item_title.setText(list.get(position).getTitle());
        // The listener is set again on every bind, replacing the one a recycled holder carried, so
        // the id sent belongs to the row now shown.
        holder.home_fct_zt_item.setOnClickListener(view -> {
            Intent intent = new Intent(context, NewsXqActivity.class);
            intent.putExtra("id", list.get(position).getId());
            context.startActivity(intent);
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.home_frg_zt_item, parent, false);
        return new Home_frg_ZT_Adapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView home_frg_zt_item_title;
        public ImageView home_frg_zt_item_icon;
        public RelativeLayout home_fct_zt_item;

        public ViewHolder(View itemView) {
            super(itemView);
            home_frg_zt_item_title = itemView.findViewById(R.id.home_frg_zt_item_title);
            home_frg_zt_item_icon = itemView.findViewById(R.id.home_frg_zt_item_icon);
            home_fct_zt_item = itemView.findViewById(R.id.home_fct_zt_item);
        }
    }
}
