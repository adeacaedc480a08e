/*
 * Feeds a GridView with Tuijian items, each cell showing the item's icon (loaded by Glide) and its
 * name. getView inflates a cell only when the GridView has no view to recycle. It binds the cell's
 * views through ViewHolder and keeps the holder in the view's tag, so recycled cells skip the
 * lookups.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.new_home.entity.Tuijian;

public class Home_TuiJianGridViewAdapter extends BaseAdapter {

    private Context context;
    List<Tuijian> tuijians;


    public Home_TuiJianGridViewAdapter(Context context, List<Tuijian> tuijians) {
        this.context = context;
        this.tuijians = tuijians;
    }

    @Override
    public int getCount() {
        return tuijians.size();
    }

    @Override
    public Object getItem(int position) {
        return tuijians.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (null == convertView){
            // Inflating with a null parent drops the layout params of the item's root, which
            // leaves the cell's size to the GridView's column width.
            convertView = LayoutInflater.from(context).inflate(R.layout.frag_home_recommend_game_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Every call reloads the icon, replacing whatever a recycled cell showed before.
        Glide.with(context).load(tuijians.get(position).getIcon()).into(holder.tuijianGameIcon);
        holder.tuijianGameName.setText(tuijians.get(position).getName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tuijian_game_icon)
        public ImageView tuijianGameIcon;
        @BindView(R.id.tuijian_game_name)
        public TextView tuijianGameName;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
