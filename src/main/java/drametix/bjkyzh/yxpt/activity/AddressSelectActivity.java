/*
 * Shows the user's saved addresses and returns the tapped one to the caller. loadAddresses posts
 * the stored user id to the address endpoint, and AddressSelectCallback handles the reply. An item
 * tap packs that address into a result Intent with result code 1 and finishes. onResume reloads
 * the list, so an address added through AddressNewActivity appears on return.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.AddressAdapter;
import drametix.bjkyzh.yxpt.bean.Address;
import drametix.bjkyzh.yxpt.util.NetworkUtil;

public class AddressSelectActivity extends BaseActivity {
    /**
     * Indexed by list position in the click handler, so its order must match the rows the adapter
     * displays.
     */
    List<Address> addresses;
    AddressAdapter adapter;
    private String userId;
    private AddressSelectActivity self;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address);
        self = this;
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate, so opening the screen posts the request from both
        // initView and here.
        loadAddresses(userId);
    }

    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.address_list)
    ListView listView;
    @BindView(R.id.address_new)
    Button addNew;

    private void initView() {
        prefs = PreferenceManager.getDefaultSharedPreferences(NetworkUtil.getContext());
        titleClose.setOnClickListener(v -> {
            finish();
        });
        titleTv.setText("选择收货地址");
        // Falls back to "0" when no id is stored, and that value is what gets posted.
        userId = prefs.getString("user_id", "0");
        listView.setItemsCanFocus(false);


        loadAddresses(userId);

        addNew.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressNewActivity.class);
            intent.putExtra("uid", intent.getStringExtra("uid"));
            self.startActivity(intent);
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String aid = addresses.get(position).getId();
            // Province, city and street are joined with no separator into one display string.
            String address = addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getUaddress();
            String uname = addresses.get(position).getConsignee();
            String uphone = addresses.get(position).getMobile();
            Intent intent = new Intent();
            intent.putExtra("aid", aid);
            intent.putExtra("address", address);
            intent.putExtra("uname", uname);
            intent.putExtra("uphone", uphone);
            // The caller receives result code 1 with the extras aid, address, uname and uphone.
            setResult(1, intent);
            finish();
        });


    }

    private void loadAddresses(String userId) {
        OkHttpUtils.post().url("https://www.app-server.example/?ct=azmall&ac=address")
                .addParams("uid", userId)
                .build()
                .execute(new AddressSelectCallback(this));
    }
}
