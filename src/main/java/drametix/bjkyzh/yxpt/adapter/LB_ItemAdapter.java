/*
 * Lists gift packs for games in a ListView, and each row shows the game icon, name, a percentage
 * with its progress bar, and the content text. getView reuses rows through a MyViewHolder kept as
 * the view's tag, then fills the views and sets two handlers. Tapping the row opens
 * GameLBDataActivity with the gift's id. The button sends a claim through ToGoLbApi with the uid
 * given at construction plus the gift's gid and type, and reports the result as a toast.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GameLBDataActivity;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.listener.ToGoLBListener;
import drametix.bjkyzh.yxpt.net.ToGoLbApi;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

public class LB_ItemAdapter extends ArrayAdapter<GiftVertical> {
    Context context;
    private List<GiftVertical> beans;
    /**
     * User id sent with every claim made from this adapter's buttons.
     */
    private String uid;
    public LB_ItemAdapter(@NonNull Context context, int resource, @NonNull List<GiftVertical> beans, String uid) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public @NonNull
    View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyViewHolder holder = null;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.game_lb_item, null);
            holder.game_lb_icon = convertView.findViewById(R.id.game_lb_icon);
            holder.game_lb_name = convertView.findViewById(R.id.game_lb_name);
            holder.game_lb_progress = convertView.findViewById(R.id.game_lb_progress);
            holder.tv_sy = convertView.findViewById(R.id.tv_sy);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.btn_togo = convertView.findViewById(R.id.btn_togo);
            holder.lb_item = convertView.findViewById(R.id.lb_item);
            convertView.setTag(holder);
        } else {
            holder = (LB_ItemAdapter.MyViewHolder) convertView.getTag();
        }
        Glide.with(context)
                .load(beans.get(position).getIcon())
                .into(holder.game_lb_icon);
        holder.game_lb_name.setText(beans.get(position).getGname());

        // Both counts are held as doubles so that num / cate divides in floating point; as ints,
        // 50 / 200 would give 0. Each string must parse as an integer, or parseInt throws
        // NumberFormatException.
        double cate = Integer.parseInt(beans.get(position).getCate());
        double num = Integer.parseInt(beans.get(position).getNum());
        // The ratio is scaled to a whole percent and truncated: cate "200" and num "50" give 0.25
        // * 100 = 25, shown as "25%". A cate of "0" gives Infinity for a positive num, which the
        // cast turns into Integer.MAX_VALUE, and NaN for num "0", which casts to 0.
        int progress = (int) ((num / cate) * 100);
        holder.tv_sy.setText(progress + "%");
        holder.tv_content.setText(beans.get(position).getContent());
        holder.game_lb_progress.setProgress(progress);
        holder.lb_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameLBDataActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                context.startActivity(intent);
            }
        });
        // Both listeners are reset on each call, so a recycled row acts on the gift at its current
        // position.
        holder.btn_togo.setOnClickListener(v -> {
            String gid = beans.get(position).getGid();
            String type = beans.get(position).getType();
            // Failures are shown through ToastUtil with this adapter's context, and successes
            // through ToastUtil2, which takes only the message.
            new ToGoLbApi().submitGoLb(uid, gid, type, new ToGoLBListener() {
                @Override
                public void error(String msg) {
                    ToastUtil.show(context, msg);
                }

                @Override
                public void success(String msg) {
                    ToastUtil2.show(msg);
                }
            });
        });

        return convertView;
    }

    public static class MyViewHolder {
        public ImageView game_lb_icon;
        public TextView game_lb_name;
        public TextView tv_sy;
        public TextView tv_content;
        public ProgressBar game_lb_progress;
        public RelativeLayout lb_item;
        public Button btn_togo;
    }

    @Nullable
    @Override
    public GiftVertical getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
