/*
 * Backs a ListView of score records. getView reuses each row through a ViewHolder stored as the
 * view's tag, then sets the signed points text, the type name and an icon for that record.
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

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.MyScoreData;

/**
 * Rows of score records, each with a signed "points积分" label, the type name, and an icon chosen from
 * that type name.
 */
public class MyScoreAdapter extends ArrayAdapter<MyScoreData> {
    private Context context;
    private List<MyScoreData> beans;

    public MyScoreAdapter(@NonNull Context context, int resource, @NonNull List<MyScoreData> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // Counts the list kept here, which is the same list passed to the ArrayAdapter superclass.
        return beans.size();
    }

    @Override
    public @NonNull
    View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myscore_item, null);
            holder.image = convertView.findViewById(R.id.myscore_icon);
            holder.type = convertView.findViewById(R.id.myscore_type);
            holder.score = convertView.findViewById(R.id.myscore_score);
            convertView.setTag(holder);
        } else {
            holder = (MyScoreAdapter.ViewHolder) convertView.getTag();
        }
        // Points earned get a plus sign, points spent keep their minus: 10 becomes "+10积分", -800 "-800积分".
        String points = beans.get(position).getPoints();
        // Points must be non-null, since startsWith on a null value throws NullPointerException.
        holder.score.setText((points.startsWith("-") ? "" : "+") + points + "积分");
        holder.type.setText(beans.get(position).getType_name());
        // The record's type name is the receiver of equals, so it must be non-null. Only "签到" gets
        // the sign icon; "充值获取" and every other type name end up with the pay icon.
        if (beans.get(position).getType_name().equals("签到")) {
            holder.image.setImageResource(R.drawable.myscore_sign);
        } else if(beans.get(position).getType_name().equals("充值获取")){
            holder.image.setImageResource(R.drawable.myscore_pay);
        } else  {
            holder.image.setImageResource(R.drawable.myscore_pay);
        }
        return convertView;
    }

    @Nullable
    @Override
    public MyScoreData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since records are not given stable ids.
        return position;
    }

    /**
     * Filled once per inflated row and reused with it; getView reads it back from the view's tag.
     */
    public static class ViewHolder {
        ImageView image;
        TextView type;
        TextView score;
    }
}
