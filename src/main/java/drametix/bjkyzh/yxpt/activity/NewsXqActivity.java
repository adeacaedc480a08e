/*
 * Shows a news article in a WebView. The page URL is built from the "id" extra of the starting
 * intent. The close area finishes the activity, and the status bar takes the title bar colour.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class NewsXqActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.webview)
    WebView webView;
    private String articleId;
    NewsXqActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.article_content);
        ButterKnife.bind(this);
        // Colours the status bar to match the title bar resource.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.title_bar));
        initView();
    }

    private void initView() {
        // Read from the intent that opened this screen, then appended to the article URL.
        articleId = getIntent().getStringExtra("id");
        titleClose.setOnClickListener(v -> finish());
        title.setText("资讯详情");
        webView.loadUrl("https://www.portal.example/?ct=aznews&ac=info&az=1&id=" + articleId);
        WebSettings setting = webView.getSettings();
        // Lets the page load its images from the network.
        setting.setBlockNetworkImage(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Mixed-content settings exist from API 21 on. Compatibility mode lets the page load some
        // insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Called with false once the page load has been started.
        LoadingUtil.show(this, false);
    }
}
