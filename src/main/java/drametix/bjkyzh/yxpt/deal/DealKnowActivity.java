/*
 * Static rules screen: it sets the title, lets the close button finish, and takes all of its
 * content from the act_deal_know layout.
 */
package drametix.bjkyzh.yxpt.deal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import drametix.bjkyzh.yxpt.R;

/**
 * 交易须知：账号交易的规则。
 */
public class DealKnowActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deal_know);
        ((TextView) findViewById(R.id.title_tv)).setText("交易须知");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
    }
}
