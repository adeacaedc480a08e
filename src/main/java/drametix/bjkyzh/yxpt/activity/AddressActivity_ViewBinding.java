/*
 * Binds the four view fields of AddressActivity by id under a root view and clears them on unbind.
 * A lookup throws, naming its field, if the id is absent or of the wrong type. Calling unbind
 * twice throws.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class AddressActivity_ViewBinding implements Unbinder {

    private AddressActivity target;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // The decor view roots the whole window, so the ids in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;

        // The quoted field text appears in the exception if this lookup fails.
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'listView'", ListView.class);
        target.addNew = Utils.findRequiredViewAsType(source, R.id.address_new, "field 'addNew'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleClose = null;
        target.titleTv = null;
        target.listView = null;
        target.addNew = null;
    }
}
