/*
 * Shows the gift tab as one RecyclerView with two view types. Positions 0 and 1 are section cards
 * filled from love and xslb, and each is rebuilt from scratch on bind. Every later position is a
 * FrameLayout wrapping a row that LB_ItemAdapter builds for the position minus SECTIONS. The item
 * count is read live from that adapter, so the caller must notify this adapter after appending
 * packs. The user id is read once, when the adapter is made.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GameLBDataActivity;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.GiftHorizontal;
import drametix.bjkyzh.yxpt.bean.GiftVertical;

/**
 * The gift tab: a "猜你喜欢" row and a "限时礼包" row of packs side by side, then one row per pack
 * of the paged list. The paged list is kept by reference, so packs appended to it show up. Its rows
 * are LB_ItemAdapter's (open the pack's page, claim with the logged-in user).
 */
public class GameLBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of section cards ahead of the pack rows; every pack index is offset by it.
     */
    private static final int SECTIONS = 2;
    private final Activity activity;
    private final List<GiftHorizontal> love;
    private final List<GiftHorizontal> xslb;
    private final LB_ItemAdapter rows;

    public GameLBAdapter(Activity activity, List<GiftHorizontal> love, List<GiftHorizontal> xslb, List<GiftVertical> lb) {
        this.activity = activity;
        this.love = love;
        this.xslb = xslb;
        // Falls back to an empty string when no user id is stored; a later login is not seen by
        // this adapter.
        String uid = PreferenceManager.getDefaultSharedPreferences(activity).getString(ApiUrls.userIdKey, "");
        rows = new LB_ItemAdapter(activity, R.layout.game_lb_item, lb, uid);
    }

    @Override
    public int getItemViewType(int position) {
        return position < SECTIONS ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 packs give 2 + 5 = 7 items.
        return SECTIONS + rows.getCount();
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == 0
                ? LayoutInflater.from(activity).inflate(R.layout.gift_section, parent, false)
                : new FrameLayout(activity);
        // The frame is built in code with no layout params, so these make it span the list's
        // width.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= SECTIONS) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A recycled frame already holds an earlier row, which is offered to getView for
            // reuse.
            View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            // Example: position 3 asks for pack index 1.
            View row = rows.getView(position - SECTIONS, old, frame);
            if (old == null) {
                frame.addView(row);
            }
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.gift_section_title)).setText(position == 0 ? "猜你喜欢" : "限时礼包");
        LinearLayout row = holder.itemView.findViewById(R.id.gift_section_row);
        // The same holder may have shown the other section, so its old items are cleared before
        // refilling.
        row.removeAllViews();
        for (GiftHorizontal gift : position == 0 ? love : xslb) {
            View item = LayoutInflater.from(activity).inflate(R.layout.game_lb_grid_item, row, false);
            Glide.with(activity).load(gift.getIcon()).into((ImageView) item.findViewById(R.id.lb_grid_icon));
            ((TextView) item.findViewById(R.id.lb_grid_name)).setText(gift.getGname());
            // Opens the pack's page with the pack's id as the "id" extra.
            item.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, GameLBDataActivity.class).putExtra("id", gift.getId())));
            row.addView(item);
        }
    }
}
