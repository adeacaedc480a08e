/*
 * Lists the user's shipping addresses and opens a screen for adding one. The user id is read from
 * the default shared preferences under "user_id" and posted as "uid" to the address endpoint.
 * AddressListCallback, built with this activity, handles the reply. init loads once, and onResume
 * loads again; onResume also runs right after onCreate, so opening the screen sends two requests,
 * while returning from the add screen sends one.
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

public class AddressActivity extends BaseActivity {
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.address_list)
    ListView listView;
    @BindView(R.id.address_new)
    Button addNew;

    AddressAdapter adapter;
    List<Address> addresses;
    AddressActivity activity;

    private String userId;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address);
        activity = this;
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so an address added on the next screen shows up when the user
        // comes back.
        loadAddresses(userId);
    }


    private void init() {

        preferences = PreferenceManager.getDefaultSharedPreferences(NetworkUtil.getContext());
        titleClose.setOnClickListener(view -> finish());
        titleTv.setText("收货地址");

        // Defaults to "0" when no id is stored under "user_id".
        userId = preferences.getString("user_id", "0");
        // With false, focusable child views inside the list items do not receive focus.
        listView.setItemsCanFocus(false);
        loadAddresses(userId);
        addNew.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddressNewActivity.class);
            // Forwards the "uid" extra this activity was started with, not the userId read from
            // preferences. It is null if no such extra was passed.
            intent.putExtra("uid", getIntent().getStringExtra("uid"));
            startActivity(intent);
        });
    }

    private void loadAddresses(String userId) {
        OkHttpUtils
                .post()
                .url("https://www.game-platform.example/?ct=azmall&ac=address")
                .addParams("uid", userId)
                .build()
                .execute(new AddressListCallback(this));
    }

}
