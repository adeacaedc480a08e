/*
 * Shows the contact-us screen. initView wires the close button, sets the title and asks ServiceApi
 * to load the contact details through a ServiceInfoListener built with this activity. dialPhone
 * and openQqChat are public, so other code can open the dialer or a QQ chat.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.net.ServiceApi;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.service_email)
    TextView emailTv;
    @BindView(R.id.service_email2)
    TextView email2Tv;
    @BindView(R.id.service_phone)
    TextView phoneTv;
    @BindView(R.id.service_qq)
    TextView qqTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;

    private void initView(){

        titleClose.setOnClickListener(v -> {
            finish();
        });

        tv.setText("联系我们");


        ServiceApi api = new ServiceApi();

        api.loadService(this,new ServiceInfoListener(this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_service);

        ButterKnife.bind(this);

        initView();
    }

    public void dialPhone(String phoneNumber) {
        // ACTION_DIAL only puts the number in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    public void openQqChat(String qqNumber) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;//uin是发送过去的qq号码
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(this, "尚未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
