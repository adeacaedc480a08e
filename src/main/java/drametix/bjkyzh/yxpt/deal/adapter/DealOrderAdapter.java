/*
 * Shows a user's trade orders as list rows and lets the row buttons act on them. getView reuses a
 * cached ViewHolder and fills text and images from the bean at that position. It picks the status
 * text and which button layout to show from the adapter's state and the bean's shop_ok and status
 * strings. Cancel and delete both post the order id to the same order_del endpoint; on a response
 * code of "1" they remove the bean from the shared list and refresh. Change and the center area
 * open other activities, passing the order id.
 */
package drametix.bjkyzh.yxpt.deal.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.deal.DealAddActivity;
import drametix.bjkyzh.yxpt.deal.DealXqActivity;
import drametix.bjkyzh.yxpt.deal.bean.DealOrderBean;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

/**
 * 交易订单列表的adapter
 */

public class DealOrderAdapter extends ArrayAdapter<DealOrderBean> {

    /**
     * This is the same list passed to super, so removals here also change what ArrayAdapter holds.
     * getCount and getItem read it directly.
     */
    List<DealOrderBean> beans;

    Context context;
    /**
     * 0 进行中订单
     * 1 已完成订单
     */
    private int state;

    /**
     * state is fixed for the adapter's lifetime and selects the branch in getView. A value other
     * than 0 or 1 leaves the status text and layouts as a recycled row had them.
     */
    public DealOrderAdapter(@NonNull Context context, int resource, @NonNull List<DealOrderBean> beans,int state) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
        this.state = state;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public DealOrderBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when a bean above is removed.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the view's tag, so recycled rows skip inflation and view
        // binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.deal_order_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //游戏图标
        Glide.with(context).load(beans.get(position).getIcon()).into(holder.icon);
        //产品图标
        Glide.with(context).load(beans.get(position).getImages()).into(holder.image);
        //游戏名
        holder.gameName.setText(beans.get(position).getGname());
        holder.gName.setText(beans.get(position).getGname());
        //标题
        holder.title.setText(beans.get(position).getName());
        holder.content.setText("账号简介："+beans.get(position).getIntroduction());
        //金额
        holder.money.setText("￥"+beans.get(position).getMoney());
        //根据订单类型显示状态和操作按钮
        if (state == 0) {
            //未售出
            if (beans.get(position).getShop_ok().equals("0")) {
                //审核中
                if (beans.get(position).getStatus().equals("0")) {
                    holder.state.setText("未审核");
                } else if (beans.get(position).getStatus().equals("1")) {
                    //审核通过
                    holder.state.setText("已审核");

                } else if (beans.get(position).getStatus().equals("2")) {
                    //审核未通过
                    holder.state.setText("审核未通过");
                }
                // Unsold items show the selling buttons (cancel and change), while sold ones show
                // the sold group (delete).
                holder.soldLayout.setVisibility(View.GONE);
                holder.sellingLayout.setVisibility(View.VISIBLE);
            } else if (beans.get(position).getShop_ok().equals("1")) {
                //已售出
                holder.soldLayout.setVisibility(View.VISIBLE);
                holder.sellingLayout.setVisibility(View.GONE);
                holder.state.setText("交易成功");
            }
        } else if (state == 1) {
            //已完成订单，不显示操作按钮
            holder.soldLayout.setVisibility(View.GONE);
            holder.sellingLayout.setVisibility(View.GONE);
            holder.state.setText("交易成功");
        }

        // The bean is captured so the callbacks remove the exact object, even if the list has
        // shifted before the response arrives.
        DealOrderBean bean = beans.get(position);
        //取消交易
        holder.cancel.setOnClickListener(v -> OkHttpUtils.post().url("https://www.gameshop.example/?ct=aztrade&ac=order_del").addParams("id",
                beans.get(position).getId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context,"网络连接失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                //返回的数据
                Map<String, Object> results = JsonUtil.parse(response);
                // A missing code leaves this null, and the equals call below then throws inside
                // the callback.
                String code = (String) results.get("code");
                if (code.equals("1")) {
                    Toast.makeText(context,"取消成功",Toast.LENGTH_SHORT).show();
                    // Removing from beans also removes from the ArrayAdapter's list, and
                    // notifyDataSetChanged makes the ListView call getView again for the shifted
                    // rows.
                    beans.remove(bean);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context,"取消发布失败,请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        }));

        //删除交易
        holder.delete.setOnClickListener(v -> OkHttpUtils.post().url("https://www.gameshop.example/?ct=aztrade&ac=order_del").addParams("id",
                beans.get(position).getId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context,"网络连接失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                //返回的数据
                Map<String, Object> results = JsonUtil.parse(response);

                String code = (String) results.get("code");
                Log.e("返回", "onResponse: " + response);
                if (code.equals("1")) {
                    Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                    beans.remove(bean);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context,"删除订单失败,请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        }));

        holder.change.setOnClickListener(v -> {
            // Status "1" (approved) blocks editing. Any other status first warns that the images
            // will be cleared.
            if (beans.get(position).getStatus().equals("1")) {
                Toast.makeText(context,"审核通过的商品不能修改",Toast.LENGTH_SHORT).show();
            } else {
                // The button labelled 确定 is set as the negative button. It opens DealAddActivity
                // with the order id, which is the path for editing.
                new AlertDialog.Builder(getContext()).setMessage("修改商品会导致图片资源清空，需要重新上传").setNegativeButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(context,DealAddActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    context.startActivity(intent);
                }).setNeutralButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
            }
        });

        //点击进入详情界面
        holder.center.setOnClickListener(v -> {
            Intent intent = new Intent(context, DealXqActivity.class);
            intent.putExtra("gid", beans.get(position).getId());
            intent.putExtra("bottom",true);
            context.startActivity(intent);
        });

        return convertView;
    }

    /**
     * The fields are filled through the generated DealOrderAdapter$ViewHolder_ViewBinding. They
     * are package-private so that class can assign them.
     */
    public class ViewHolder {
        //图标
        @BindView(R.id.deal_order_icon)
        ImageView icon;
        //游戏名
        @BindView(R.id.deal_order_gamename)
        TextView gameName;
        //交易状态
        @BindView(R.id.deal_order_state)
        TextView state;
        //标题
        @BindView(R.id.frag_deallist_title)
        TextView title;
        //内容
        @BindView(R.id.frag_deallist_content)
        TextView content;
        //游戏名
        @BindView(R.id.frag_deallist_gname)
        TextView gName;
        //金额
        @BindView(R.id.frag_dealist_money)
        TextView money;
        //图标
        @BindView(R.id.frag_dealist_icon)
        ImageView image;
        //售出布局
        @BindView(R.id.deal_order_sold)
        RelativeLayout soldLayout;
        //在售布局
        @BindView(R.id.deal_order_selling)
        RelativeLayout sellingLayout;
        //删除
        @BindView(R.id.deal_order_delete)
        Button delete;
        //取消
        @BindView(R.id.deal_order_cancel)
        Button cancel;
        //修改
        @BindView(R.id.deal_order_change)
        Button change;
        //点击布局
        @BindView(R.id.center)
        RelativeLayout center;

        /**
         * The Unbinder returned by bind is not kept, so these bindings are never cleared.
         */
        public ViewHolder(@NonNull View view) {
            ButterKnife.bind(this,view);
        }
    }
}
