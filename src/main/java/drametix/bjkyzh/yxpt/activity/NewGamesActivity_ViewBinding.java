/*
 * Connects the close area and title of NewGamesActivity to its fields through ButterKnife. unbind
 * clears them. The RecyclerView is looked up in the activity itself, not here.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class NewGamesActivity_ViewBinding implements Unbinder {
    private NewGamesActivity target;

    @UiThread
    public NewGamesActivity_ViewBinding(NewGamesActivity target) {
        // Uses the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewGamesActivity_ViewBinding(NewGamesActivity target, View source) {
        this.target = target;

        // Either lookup throws an error naming its field if the view is missing or has the wrong
        // type.
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGamesActivity target = this.target;
        // Guards against a second unbind by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.tv = null;
    }
}
