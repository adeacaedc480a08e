/*
 * Steers navigation on the payment page shown by WebViewActivity. After each page load it runs a
 * script that hides the element with id j_page_header. Web links load in the same WebView, and
 * other schemes go to the system as a view intent. It reads the activity's orderId, which the
 * page's JavaScript bridge sets.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PayWebViewClient extends WebViewClient {

    private final WebViewActivity webActivity;

    PayWebViewClient(WebViewActivity activity) {
        this.webActivity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // 动态注入javascript隐藏页面头部
        webView.loadUrl("javascript:(function() {document.getElementById(\"j_page_header\").style.display='none';})()");
        super.onPageFinished(webView, s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only http and https stay in this WebView. Anything else becomes an ACTION_VIEW intent
        // and returns true, so the WebView does not try to load it itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        } else {
            // If no app handles the scheme, startActivity throws and the link is dropped without
            // notice.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webActivity.startActivity(intent);
            } catch (Exception e) {
                // do nothing
            }
            return true;
        }
        // This is reached only for http(s) URLs. One containing payclose toasts the current order
        // id.
        if (url.contains("payclose")) {
            Toast.makeText(webActivity, webActivity.orderId, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
