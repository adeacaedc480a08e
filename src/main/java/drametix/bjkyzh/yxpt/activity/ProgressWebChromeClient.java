/*
 * Hides BrowserActivity's loading indicator once the WebView reports a finished load. It only ever
 * hides the indicator.
 */
package drametix.bjkyzh.yxpt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import drametix.bjkyzh.yxpt.util.LoadingUtil;

// 网页进度监听
class ProgressWebChromeClient extends WebChromeClient {

    private final BrowserActivity browser;

    ProgressWebChromeClient(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // Progress runs from 0 to 100, and every value below 100 is ignored.
        if (i == 100) {
            LoadingUtil.showLoading(browser,false);
        }
    }
}
