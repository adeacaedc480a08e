/*
 * Supplies image views for a horizontal gallery from a list of image URL strings. getView inflates
 * a gallery item only when no view is offered for reuse, and keeps its ImageView in a ViewHolder
 * stored as the view's tag. On every call it loads the URL for the position into that ImageView
 * with Glide.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import drametix.bjkyzh.yxpt.R;

public class HorizontalScrollViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDatas;

    public HorizontalScrollViewAdapter(Context context, List<String> mDatas) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, since the strings carry no id of their own.
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View gallery = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            gallery = mInflater.inflate(R.layout.activity_index_gallery_item, parent, false);
            viewHolder.mImg = gallery
                    .findViewById(R.id.index_gallery_item_img);
            gallery.setTag(viewHolder);
            // Scaling runs only on a freshly inflated view; a reused view was already scaled when
            // it was first made.
            AutoUtils.autoSize(gallery);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            gallery = convertView;
        }
        if (mDatas != null && position < mDatas.size())
            Glide.with(mContext.getApplicationContext()).load(mDatas.get(position)).into(viewHolder.mImg);
        return gallery;

    }
    private class ViewHolder {
        TextView mText;
        ImageView mImg;
    }
}
