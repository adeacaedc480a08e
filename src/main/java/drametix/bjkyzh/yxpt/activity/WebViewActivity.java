/*
 * Hosts the payment page whose URL arrives as the intent extra url, with JavaScript on and a
 * bridge object exposed as android. The page reports its order id through getOlder_id, which
 * PayWebViewClient also reads for its payclose toast. Leaving through the title button or the back
 * key returns that id to the caller as extra oid with result code 1, and finshActivy lets the page
 * close the screen with a notice.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;

    @BindView(R.id.title_tv)
    TextView tv;

    @BindView(R.id.sft_pay)
    WebView sftPay;
    /**
     * Null until the page calls getOlder_id, and returned as oid on exit.
     */
    String orderId;

    @Override
    protected void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.act_sft_pay);
        ButterKnife.bind(this);
        tv.setText("平台币充值");
        close.setOnClickListener(view -> finishWithOid());

        String url = getIntent().getStringExtra("url");

        WebSettings webSettings = sftPay.getSettings();
        webSettings.setAllowFileAccess(true);   //读取文件
        webSettings.setSupportZoom(true);   //支持缩放
        webSettings.setBuiltInZoomControls(true);   //支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);  //DOM平台支持
        webSettings.setDatabaseEnabled(true);    //数据库被调用
        webSettings.setJavaScriptEnabled(true);  //JS被调用
        // This replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so pages are always fetched
        // from the network.
        sftPay.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        sftPay.setWebChromeClient(new WebChromeClient());
        sftPay.addJavascriptInterface(new PayJsInterface(this), "android");
        sftPay.loadUrl(url);

        sftPay.setWebViewClient(new PayWebViewClient(this));
        LoadingUtil.showLoading(this,false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always leaves the screen with the order id instead of stepping back through the
        // page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithOid();
        }
        return false;
    }

    private void finishWithOid() {
        Intent intent = new Intent();
        intent.putExtra("oid", orderId);
        // The caller always gets result code 1 and extra oid, even while oid is still null.
        setResult(1, intent);
        finish();
    }

    public class PayJsInterface {
        Context context;

        public PayJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void finshActivy() {
            ToastUtil.show(context, "支付未开通！");
            // Calls the enclosing activity's finish() without setting a result, so no oid is
            // returned on this path.
            finish();
        }

        @JavascriptInterface
        public void getOlder_id(String oid) {
            orderId = oid;
        }
    }


}
