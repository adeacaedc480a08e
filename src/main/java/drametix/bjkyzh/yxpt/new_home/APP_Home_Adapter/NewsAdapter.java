/*
 * ArrayAdapter that shows News titles in an AutoScrollListView, one TextView per row. It also
 * gives that view a row height and the count from getImmovableCount. Rows are inflated lazily, and
 * their TextView is cached in a ViewHolder kept in the view's tag.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Random;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.new_home.entity.News;
import drametix.bjkyzh.yxpt.util.AutoScrollListView;

public class NewsAdapter extends ArrayAdapter<News> implements AutoScrollListView.ItemHeightProvider {
    private List<News> beans;
    private LayoutInflater mLayoutInflater;
    private Random random = new Random();

    public NewsAdapter(@NonNull Context context, int resource, @NonNull List<News> objects) {
        super(context, resource, objects);
        // The same list object is kept in beans, and getCount, getItem and getView read it instead
        // of the ArrayAdapter's own accessors.
        this.beans = objects;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public News getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The inflater is created once, from the first parent's context, and reused for every
            // later row.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.frag_home_news_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.frag_home_news_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(beans.get(position).getTitle());
        return convertView;
    }

    @Override
    public int getListItemHeight(Context context) {
        // 33 dp converted to pixels for the current screen, for example 99 px at density 3.0 and
        // 33 px at density 1.0.
        int height = 33;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
    }

    class ViewHolder {
        public TextView tvTitle;
    }

    @Override
    public int getImmovableCount() {
        // 返回的是不能移动数量
        return 2;
    }
}
