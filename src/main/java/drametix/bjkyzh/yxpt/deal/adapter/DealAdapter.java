/*
 * Builds the trade-centre list from the first Deal only: its buy, selling and soldout counts fill
 * the head row and its lists fills the rows after it. Position 0 is always the head; position n
 * shows product n-1. The selling and sold head rows open DealOrderActivity on tabs 1 and 2, and a
 * product row opens DealXqActivity for that product with the buy bar shown.
 */
package drametix.bjkyzh.yxpt.deal.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.deal.DealOrderActivity;
import drametix.bjkyzh.yxpt.deal.DealXqActivity;
import drametix.bjkyzh.yxpt.deal.bean.Deal;
import drametix.bjkyzh.yxpt.deal.bean.DealProduct;

/**
 * 交易中心列表：第一行是我的交易数量（已购买、出售中、已出售），之后每行一个在售账号。
 * hasProducts 为 false 时只有数量，没有商品。
 */
public class DealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD = 0;
    private static final int ITEM = 1;

    private final FragmentActivity activity;
    private final List<Deal> deals;
    private final boolean hasProducts;

    public DealAdapter(FragmentActivity activity, List<Deal> deals, boolean hasProducts) {
        this.activity = activity;
        this.deals = deals;
        this.hasProducts = hasProducts;
    }

    /**
     * Null when hasProducts is false, which getItemCount reads as head only.
     */
    private List<DealProduct> products() {
        return hasProducts ? deals.get(0).getLists() : null;
    }

    @Override
    public int getItemCount() {
        // Checked first so products() never reaches deals.get(0) on an empty list.
        if (deals.isEmpty()) {
            return 0;
        }
        // Example: hasProducts true with 3 products gives 4 rows; false gives 1, and so does true
        // with a null lists.
        return products() == null ? 1 : 1 + products().size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Head layout for view type HEAD, product layout for everything else.
        int layout = viewType == HEAD ? R.layout.frag_deal_head : R.layout.frag_deallist;
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            Deal deal = deals.get(0);
            ((TextView) view.findViewById(R.id.deal_head_buy)).setText(deal.getBuy());
            ((TextView) view.findViewById(R.id.deal_head_selling)).setText(deal.getSelling());
            ((TextView) view.findViewById(R.id.deal_head_soldout)).setText(deal.getSoldout());
            // Tab numbers match DealOrderActivity.show: 1 opens selling, 2 opens sold.
            view.findViewById(R.id.deal_head_selling_row).setOnClickListener(v -> openOrders(1));
            view.findViewById(R.id.deal_head_soldout_row).setOnClickListener(v -> openOrders(2));
            return;
        }
        // Skips the head: position 3 binds product 2.
        DealProduct product = products().get(position - 1);
        ((TextView) view.findViewById(R.id.frag_deallist_title)).setText(product.getName());
        ((TextView) view.findViewById(R.id.frag_deallist_content)).setText("账号简介：" + product.getIntroduction());
        ((TextView) view.findViewById(R.id.frag_deallist_gname)).setText(product.getGname());
        ((TextView) view.findViewById(R.id.frag_dealist_money)).setText("￥" + product.getMoney());
        Glide.with(activity).load(product.getImages()).into((ImageView) view.findViewById(R.id.frag_dealist_icon));
        // Set on every bind, replacing the old listener, so a recycled row opens the product it
        // now shows.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(activity, DealXqActivity.class);
            intent.putExtra("gid", product.getId());
            // false keeps DealXqActivity's buy bar visible.
            intent.putExtra("bottom", false);
            activity.startActivity(intent);
        });
    }

    private void openOrders(int tab) {
        activity.startActivity(new Intent(activity, DealOrderActivity.class).putExtra("tab", tab));
    }
}
