/*
 * Shows an "about us" screen with the app's version and a row that opens an in-app browser page.
 * onCreate sets the layout, binds the views with ButterKnife and then calls initView. initView
 * sets the title, the close action and the version label, and starts a service load through
 * ServiceApi with an AboutListener bound to this activity. The wechat row builds its browser link
 * from a fixed host and the wechatPath field.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.net.ServiceApi;
import drametix.bjkyzh.yxpt.util.AppInfo;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class AboutActivity extends BaseActivity {

    LoadingUtil progress;
    /**
     * Path appended to the fixed host when the wechat row is tapped; it is read at tap time, not
     * when the listener is set.
     */
    String wechatPath;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.about_pc_tv)
    TextView pcTv;
    @BindView(R.id.about_wechat_tv)
    TextView wechatTv;
    @BindView(R.id.about_phone_tv)
    TextView phoneTv;
    @BindView(R.id.about_email_tv)
    TextView emailTv;
    @BindView(R.id.about_address_tv)
    TextView addressTv;
    @BindView(R.id.about_c)
    TextView copyrightTv;
    @BindView(R.id.about_company)
    TextView companyTv;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.about_wechat)
    RelativeLayout wechat;
    @BindView(R.id.about_phone)
    RelativeLayout phone;
    @BindView(R.id.about_email)
    RelativeLayout email;
    @BindView(R.id.about_address)
    RelativeLayout address;
    @BindView(R.id.about_pc)
    RelativeLayout pc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        // Binding must come after setContentView, because the views are looked up in that layout,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("关于我们");
        titleClose.setOnClickListener(view -> finish());

        int versionCode = AppInfo.getVersionCode(this);
        String versionName = AppInfo.getVersionName(this);
        // For example, version name "1.2.0" and version code 5 give the label "V1.2.0-5".
        version.setText("V" + versionName + "-" + versionCode);

        // The listener receives this activity, so it can act on the activity's fields and views
        // when the service load finishes.
        new ServiceApi().loadService(this, new AboutListener(this));
        wechat.setOnClickListener(view -> {
            Intent intent = new Intent(this, BrowserActivity.class);
            // The link is concatenated on each tap, so a wechatPath set after initView still takes
            // effect.
            intent.putExtra("link", "https://www.game-platform.example" + wechatPath);
            intent.putExtra("name", "请截屏至微信扫描");
            startActivity(intent);
        });
    }
}
