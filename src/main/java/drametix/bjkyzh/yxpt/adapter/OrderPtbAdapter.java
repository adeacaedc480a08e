/*
 * Fills order rows through the static row helper, which getView calls with a fixed "平台币充值" title
 * and the order's fields. row inflates the resource only when no recycled view is given. That
 * resource must have the order_title, order_oid, order_money, order_time and order_status views.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.OrderPtbData;

/**
 * One row per platform coin top-up order.
 */
public class OrderPtbAdapter extends ArrayAdapter<OrderPtbData> {
    private final int resource;

    public OrderPtbAdapter(Context context, int resource, List<OrderPtbData> list) {
        super(context, resource, list);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderPtbData data = getItem(position);
        return row(convertView, parent, resource, "平台币充值", data.getOid(), data.getMoney(), data.getTime(), data.getStatus());
    }

    /** Fills an order row; status "1" is paid. Also used by the game order tab. */
    public static View row(View convertView, ViewGroup parent, int resource, String title, String oid,
                           String money, String time, String status) {
        // Inflates with the parent's context, so row needs no adapter instance.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        ((TextView) view.findViewById(R.id.order_title)).setText(title);
        ((TextView) view.findViewById(R.id.order_oid)).setText("订单号：" + oid);
        ((TextView) view.findViewById(R.id.order_money)).setText("￥" + money);
        ((TextView) view.findViewById(R.id.order_time)).setText(time);
        ((TextView) view.findViewById(R.id.order_status)).setText("1".equals(status) ? "已支付" : "未支付");
        return view;
    }
}
