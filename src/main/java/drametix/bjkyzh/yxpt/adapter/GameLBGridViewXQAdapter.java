/*
 * Feeds a grid of packs from a list held by reference, with each item's id equal to its position.
 * Each cell is inflated once from game_lb_grid_item and reused through convertView. It is then
 * refilled with the icon, loaded by Glide, and the game name.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.GiftVertical;

/**
 * The related packs on a pack's page: icon and game name, in the order of the list the page's
 * click listener indexes.
 */
public class GameLBGridViewXQAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<GiftVertical> gifts;

    public GameLBGridViewXQAdapter(Activity activity, List<GiftVertical> gifts) {
        this.activity = activity;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.game_lb_grid_item, parent, false);
        }
        // Both views are set on every call because a reused cell still shows the previous pack.
        Glide.with(activity).load(gifts.get(position).getIcon()).into((ImageView) convertView.findViewById(R.id.lb_grid_icon));
        ((TextView) convertView.findViewById(R.id.lb_grid_name)).setText(gifts.get(position).getGname());
        return convertView;
    }
}
