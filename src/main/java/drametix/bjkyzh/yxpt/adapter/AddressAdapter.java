/*
 * Shows the user's shipping addresses as a list in which each row can be deleted, made the default
 * or opened for editing. Rows reuse inflated views through a ViewHolder stored in the view's tag.
 * Delete and set-default post to the server; when the reply's "code" is "1", they change the
 * shared beans list in place and call notifyDataSetChanged so the list redraws. Edit passes the
 * row's fields to AddressEditActivity as extras.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AddressEditActivity;
import drametix.bjkyzh.yxpt.bean.Address;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.SignUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

public class AddressAdapter extends ArrayAdapter<Address> {
    private Context context;
    /**
     * The same list is handed to the superclass and kept here, and the count and item lookups read
     * this field directly.
     */
    List<Address> beans;

    public AddressAdapter(@NonNull Context context, int resource, List<Address> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    /**
     * Reads beans, so removals made through beans.remove show up in the count.
     */
    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public Address getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id shifts whenever an earlier row is deleted.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final ViewHolder mViewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views cached; otherwise the cached holder is reused.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Because the parent is null, layout params declared on the row layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.act_address_item, null);
            mViewHolder.edit = convertView.findViewById(R.id.address_item_edit);
            mViewHolder.delete = convertView.findViewById(R.id.address_item_delete);
            mViewHolder.address = convertView.findViewById(R.id.address_item_address);
            mViewHolder.state = convertView.findViewById(R.id.address_item_state);
            mViewHolder.name = convertView.findViewById(R.id.address_item_name);
            mViewHolder.phone = convertView.findViewById(R.id.address_item_phone);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Address address = getItem(position);
        if (address != null) {
            mViewHolder.name.setText(address.getConsignee());
            mViewHolder.phone.setText(address.getMobile());
            mViewHolder.address.setText(address.getProvince() + " " + address.getCity() + " " + address.getUaddress());
            String state = address.getMoren();
            // A moren of "1" marks the default address and "0" shows the set-default prompt. Any
            // other value leaves the text and color the recycled view last had.
            if (state.equals("1")) {
                // A fixed, fully opaque ARGB color is used for the default label.
                mViewHolder.state.setTextColor(0xfffe8501);
                mViewHolder.state.setText("默认地址");
            } else if (state.equals("0")) {
                mViewHolder.state.setText("设为默认");
                mViewHolder.state.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }

        // Listeners are reattached on every bind, so a recycled view acts on the position captured
        // by this call's lambda.
        mViewHolder.delete.setOnClickListener(v -> {
            OkHttpUtils.post()
                    .url("https://www.gamemall.example/?ct=azmall&ac=address_del")
                    .addParams("id", beans.get(position).getId())
                    .addParams("uid", beans.get(position).getUid())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // JsonUtil.toMap is used raw here, so each value is cast back to
                            // String or CharSequence.
                            Map map = JsonUtil.toMap(response);
                            ToastUtil2.show((CharSequence) map.get("message"));
                            String code = (String) map.get("code");
                            if (code.equals("1")) {
                                // Removes by index from the shared list; notifyDataSetChanged then
                                // rebinds every row so the captured positions match again.
                                beans.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
        });

        // Tapping the status label asks the server to make this address the default, even if it
        // already is.
        mViewHolder.state.setOnClickListener(v -> {
            // The request is signed with the address id and a shared salt
            String sign = SignUtil.sign(beans.get(position).getId() + "YOUR_SIGN_SALT");
            OkHttpUtils.post()
                    .url("https://www.gamemall.example/?ct=azmall&ac=address_edit")
                    .addParams("id", beans.get(position).getId())
                    .addParams("uid", beans.get(position).getUid())
                    .addParams("moren", "1")
                    .addParams("sign", sign)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map map = JsonUtil.toMap(response);
                            String code = (String) map.get("code");
                            if (code.equals("1")) {
                                // On success the local list mirrors the server: every address is
                                // reset to "0" and only this one is set to "1". For example, with
                                // three rows and the second as default, tapping the third leaves
                                // moren values 0, 0, 1.
                                for (int i = 0; i < beans.size(); i++) {
                                    beans.get(i).setMoren("0");
                                }
                                beans.get(position).setMoren("1");
                                notifyDataSetChanged();
                            }
                            ToastUtil2.show((CharSequence) map.get("message"));
                        }
                    });
        });
        // Each field goes across as a string extra, so the edit screen receives the row's current
        // values.
        mViewHolder.edit.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("id", beans.get(position).getId());
            intent.putExtra("uid", beans.get(position).getUid());
            intent.putExtra("name", beans.get(position).getConsignee());
            intent.putExtra("phone", beans.get(position).getMobile());
            intent.putExtra("province", beans.get(position).getProvince());
            intent.putExtra("city", beans.get(position).getCity());
            intent.putExtra("address", beans.get(position).getUaddress());
            intent.putExtra("moren", beans.get(position).getMoren());
            context.startActivity(intent);
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    public static class ViewHolder {
        LinearLayout edit, delete;
        TextView address, state, name, phone;
    }
}
