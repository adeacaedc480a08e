/*
 * Shows a web page in a WebView under a title bar. onCreate binds the views, then initData reads
 * the address and page title from the intent extras "link" and "name". initView then shows the
 * title, starts loading the page and attaches a ProgressWebChromeClient. The close button finishes
 * the activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;

public class BrowserActivity extends BaseActivity {

    public static final String TAG = "BrowserActivity";

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.browser_webview)
    WebView webView;

    private String url;
    private String pageName;

    /**
     * Must run after initData, since it reads url and pageName, which stay null if the extras were
     * absent.
     */
    private void initView() {
        close.setOnClickListener(v -> finish());
        title.setText(pageName);
        webView.loadUrl(this.url);
        webView.setWebChromeClient(new ProgressWebChromeClient(this));

    }

    private void initData() {
        Intent intent = getIntent();
        this.url = intent.getStringExtra("link");
        this.pageName = intent.getStringExtra("name");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_browser);
        ButterKnife.bind(this);
        // initData comes before initView because initView uses the fields it fills.
        initData();
        initView();
    }
}
