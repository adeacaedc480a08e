/*
 * Shows the user's gift list screen: binds the title bar and list, titles it 我的礼包, makes the close
 * control finish the screen, and asks MyGiftRequester to load gifts for the uid passed in the
 * intent, handing GiftCallback this activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.net.MyGiftRequester;

public class GiftActivity extends BaseActivity {
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.gift_list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift);
        ButterKnife.bind(this);
        close.setOnClickListener(v -> finish());
        tv.setText("我的礼包");
        Intent intent = getIntent();
        // Null if the launching intent has no uid extra.
        String uid = intent.getStringExtra("uid");
        MyGiftRequester requester = new MyGiftRequester();
        requester.loadMyGifts(this, uid, new GiftCallback(this));
    }
}
