/*
 * Lists the user's favorited games, showing icon, name, size, type and content, with a delete
 * button on each row. Pressing delete posts the row's uid and id to the server. When the reply's
 * "code" is "1", the captured item is removed from the beans list and the adapter redraws. Views
 * are recycled through a ViewHolder stored in the view's tag.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.CollectList;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

public class CollectAdapter extends ArrayAdapter<CollectList> {
    List<CollectList> beans;
    private Context context;

    public CollectAdapter(@NonNull Context context, int resource, List<CollectList> objects) {
        // The superclass gets no backing list, which is why getCount, getItem and getItemId are
        // overridden to read beans.
        super(context, resource);
        beans = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public CollectList getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.collect_item, null);
            viewHolder.icon = convertView.findViewById(R.id.collect_icon);
            viewHolder.name = convertView.findViewById(R.id.collect_name);
            viewHolder.discuss = convertView.findViewById(R.id.collect_pl);
            viewHolder.size = convertView.findViewById(R.id.collect_size);
            viewHolder.sort = convertView.findViewById(R.id.collect_sort);
            viewHolder.content = convertView.findViewById(R.id.collect_content);
            viewHolder.delete = convertView.findViewById(R.id.collect_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide.with(View) ties the load to that view's lifecycle. Icon URLs are used exactly as
        // given, with no host prefix.
        Glide.with(convertView).load(beans.get(position).getInfo().getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(beans.get(position).getInfo().getName());
        // The comment count is a fixed label and is not read from the item.
        viewHolder.discuss.setText("66+");
        // The server's size value is shown with an "M" suffix.
        viewHolder.size.setText(beans.get(position).getInfo().getSize() + "M");
        viewHolder.sort.setText(beans.get(position).getInfo().getType());
        viewHolder.content.setText(beans.get(position).getInfo().getContent());
        // The item itself is captured, so the later delete targets this object even if positions
        // shift before the reply arrives.
        CollectList bean = beans.get(position);
        // The listener is replaced on every bind, so a recycled row always deletes the item it
        // currently shows.
        viewHolder.delete.setOnClickListener(view -> OkHttpUtils.post()
                .url("https://www.gamemall.example/?ct=azshouyou&ac=shoucang_del")
                .addParams("uid", beans.get(position).getUid())
                .addParams("id", beans.get(position).getId())
                .build()
                .execute(new StringCallback() {
                    // A network failure only shows a toast and leaves the list unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil2.show("网络连接失败,请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.toMap(response);
                        // The server message is toasted before the code is checked, so it appears
                        // on both success and failure.
                        ToastUtil2.show((CharSequence) map.get("message"));
                        String code = (String) map.get("code");
                        if (code.equals("1")) {
                            // Because it removes by object rather than by index, other rows
                            // removed in the meantime do not affect it.
                            beans.remove(bean);
                            // The call is qualified so it reaches the adapter from inside the
                            // anonymous callback.
                            CollectAdapter.this.notifyDataSetChanged();
                        }
                    }
                }));
        return convertView;
    }

    /**
     * Holds the row's child views so each lookup happens once per inflated row.
     */
    public static class ViewHolder {
        ImageView icon;
        TextView name, discuss, size, sort, content;
        Button delete;
    }
}
