/*
 * Drives the points mall grid with two view types: a header at position 0 and products after it.
 * Product rows map position p to list index p - 1. The count is one more than the list size, so
 * the header shows even when there are no products. Binding the header reads the user object each
 * time, so that object must not be null. Each product row loads its image from a fixed host joined
 * to the product's image path and shows its price in points.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.BuyHistoryActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.activity.ProductActivity;
import drametix.bjkyzh.yxpt.bean.ScoreMarketProduct;
import drametix.bjkyzh.yxpt.bean.ScoreMarketUser;

/**
 * The points mall grid: position 0 is the user's header (name, points, redemption history; user id
 * "0" is a guest), every other position a product that opens ProductActivity with its "id".
 */
public class ScoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ScoreMarketProduct> list;
    private final ScoreMarketUser user;

    public ScoreProductAdapter(Context context, List<ScoreMarketProduct> list, ScoreMarketUser user, int p, int max, String uid) {
        this.context = context;
        // Held by reference; items added later appear only after the adapter is notified.
        this.list = list;
        this.user = user;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.score_market_user : R.layout.score_market_item;
        // Empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            // A null user id is not "0", so it is treated as signed in.
            boolean guest = "0".equals(user.getUser_id());
            ((TextView) view.findViewById(R.id.score_user_name)).setText(guest ? "未登录" : user.getPet_name());
            ((TextView) view.findViewById(R.id.score_user_points)).setText(guest ? "登录后查看积分" : "我的积分：" + user.getPoints());
            // The face image is loaded only for a signed-in user.
            if (!guest) {
                Glide.with(context).load(user.getFace()).into((ImageView) view.findViewById(R.id.score_user_face));
            }
            // The history button sends a guest to LoginActivity instead of the history screen.
            view.findViewById(R.id.score_user_history).setOnClickListener(v ->
                    context.startActivity(new Intent(context, guest ? LoginActivity.class : BuyHistoryActivity.class)));
            return;
        }
        // Example: position 3 shows list index 2.
        ScoreMarketProduct product = list.get(position - 1);
        Glide.with(context).load("https://www.gamemall.example" + product.getGoods_img())
                .into((ImageView) view.findViewById(R.id.score_item_image));
        ((TextView) view.findViewById(R.id.score_item_name)).setText(product.getGoods_name());
        ((TextView) view.findViewById(R.id.score_item_price)).setText(product.getMarket_price() + "积分");
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("id", product.getGoods_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Example: 4 products give 5 items.
        return list.size() + 1;
    }
}
