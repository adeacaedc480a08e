/*
 * Binds the views of one order row to the fields of DealOrderAdapter.ViewHolder, and later clears
 * them. The constructor looks up each view by id inside the row's root view and casts it to the
 * field's type. unbind drops the holder reference and then nulls every field. Construction must
 * come before unbind, and unbind can succeed only once per binding.
 */
package drametix.bjkyzh.yxpt.deal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class DealOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private DealOrderAdapter.ViewHolder target;

    @UiThread
    public DealOrderAdapter$ViewHolder_ViewBinding(DealOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only inside source, the inflated row. A required id that is missing
        // there makes Butter Knife throw, and the quoted text names the field in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.deal_order_icon, "field 'icon'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.deal_order_gamename, "field 'gameName'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.deal_order_state, "field 'state'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.frag_deallist_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.frag_deallist_content, "field 'content'", TextView.class);
        target.gName = Utils.findRequiredViewAsType(source, R.id.frag_deallist_gname, "field 'gName'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.frag_dealist_money, "field 'money'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.frag_dealist_icon, "field 'image'", ImageView.class);
        // The sold and selling layouts are the two button groups that DealOrderAdapter.getView
        // shows or hides depending on the order's state.
        target.soldLayout = Utils.findRequiredViewAsType(source, R.id.deal_order_sold, "field 'soldLayout'", RelativeLayout.class);
        target.sellingLayout = Utils.findRequiredViewAsType(source, R.id.deal_order_selling, "field 'sellingLayout'", RelativeLayout.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.deal_order_delete, "field 'delete'", Button.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.deal_order_cancel, "field 'cancel'", Button.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.deal_order_change, "field 'change'", Button.class);
        target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealOrderAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding counts as used from this
        // point on.
        this.target = null;

        // Nulling the fields lets the holder stop referencing the row's views after unbinding.
        target.icon = null;
        target.gameName = null;
        target.state = null;
        target.title = null;
        target.content = null;
        target.gName = null;
        target.money = null;
        target.image = null;
        target.soldLayout = null;
        target.sellingLayout = null;
        target.delete = null;
        target.cancel = null;
        target.change = null;
        target.center = null;
    }
}
