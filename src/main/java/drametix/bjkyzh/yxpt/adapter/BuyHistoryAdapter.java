/*
 * Lists past point purchases. Each row shows the goods image, loaded with Glide from a path
 * prefixed with the site root, along with the goods name, the add time and the order amount as a
 * negative point figure. Inflated rows are recycled through a ViewHolder kept in the view's tag.
 * The count and the items come straight from the beans list.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.BuyHistoryData;

public class BuyHistoryAdapter extends ArrayAdapter<BuyHistoryData> {
    private List<BuyHistoryData> beans;
    private Context context;

    public BuyHistoryAdapter(@NonNull Context context, int resource, @NonNull List<BuyHistoryData> objects) {
        super(context, resource, objects);
        beans = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public BuyHistoryData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and has its child views cached; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.buyhistory_item, null);
            viewHolder.icon = convertView.findViewById(R.id.buyhistory_image);
            viewHolder.name = convertView.findViewById(R.id.buyhistory_name);
            viewHolder.time = convertView.findViewById(R.id.buyhistory_time);
            viewHolder.score = convertView.findViewById(R.id.buyhistory_score);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide cancels any earlier load into the same recycled ImageView, so a reused row does
        // not keep loading the previous item's image.
        Glide.with(context).load("https://www.gamemall.example" + beans.get(position).getImage()).into(viewHolder.icon);
        viewHolder.name.setText(beans.get(position).getGoods_name());
        viewHolder.time.setText(beans.get(position).getAdd_time());
        // A "-" is prefixed to the amount, so an order_amount of 120 displays as "-120" followed
        // by the points suffix.
        viewHolder.score.setText("-" + beans.get(position).getOrder_amount() + "积分");
        return convertView;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView name, time, score;
    }
}
