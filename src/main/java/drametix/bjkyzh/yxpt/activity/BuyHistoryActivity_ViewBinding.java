/*
 * Fills the title, close, none and listView fields of BuyHistoryActivity from the layout by
 * resource id, and empties them on unbind. Each field is cast to the class it is declared with, so
 * the layout must put a TextView, LinearLayout, RelativeLayout and ListView at those ids.
 * Construction and unbind are meant for the UI thread.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class BuyHistoryActivity_ViewBinding implements Unbinder {
    private BuyHistoryActivity target;

    @UiThread
    public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
        // Delegates with the decor view as source, which requires the content view to be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target, View source) {
        this.target = target;

        // Any missing id or wrong view class throws right away, and the quoted text identifies the
        // field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.buyhistory_linear, "field 'none'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.buyhistory_list, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyHistoryActivity target = this.target;
        // Calling unbind twice is an error: the first call leaves target null, and this line
        // rejects the second.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.close = null;
        target.none = null;
        target.listView = null;
    }
}
