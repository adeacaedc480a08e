/*
 * Shows one news item in a WebView. onCreate reads the item id from the intent, then setupWebView
 * finds the views, enables JavaScript and loads a page whose address ends with that id. The back
 * button finishes the activity. The id must be read before setupWebView, because the address is
 * built from it at load time.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class Detailed_informationActivity extends BaseActivity {
    private Detailed_informationActivity activity;
    private WebView webView;
    private Button backButton;
    private String newsId ;
    private String TAG = "Detailed_informationActivity";
    void setupWebView() {
        webView = findViewById(R.id.information_webview);

        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // If the intent had no id, newsId is null and Java string concatenation appends the text
        // "null".
        webView.loadUrl("https://www.portal.example/?ct=news&ac=info&id="+newsId);



        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        backButton = findViewById(R.id.information_back);
        backButton.setOnClickListener(view -> finish());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.detailed_information);
        LoadingUtil.setLoading(this,false);

        Intent intent = getIntent();
        if (intent!=null){
            newsId = intent.getStringExtra("id");
        }
        // Runs after setContentView, since the findViewById calls inside need the layout in place.
        setupWebView();
    }
}
