/*
 * Connects AllDealFragment's annotated fields to views in its inflated layout and releases them
 * again. The constructor resolves each id inside the source view, and unbind sets the same fields
 * back to null. A required view that cannot be found makes the lookup fail at bind time.
 */
package drametix.bjkyzh.yxpt.deal.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class AllDealFragment_ViewBinding implements Unbinder {
	private AllDealFragment target;

	@UiThread
	public AllDealFragment_ViewBinding(AllDealFragment target, View source) {
		this.target = target;

		// Only the list is checked as a ListView; the four tab strips are taken as plain Views.
		target.listView = Utils.findRequiredViewAsType(source, R.id.text, "field 'listView'", ListView.class);
		target.selling = Utils.findRequiredView(source, R.id.selling_view, "field 'selling'");
		target.sold = Utils.findRequiredView(source, R.id.sold_view, "field 'sold'");
		target.all = Utils.findRequiredView(source, R.id.all_view, "field 'all'");
		target.bought = Utils.findRequiredView(source, R.id.bought_view, "field 'bought'");
	}

	@Override
	@CallSuper
	public void unbind() {
		AllDealFragment target = this.target;
		// A repeat call finds target already null and throws, so each binding is released once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
		target.selling = null;
		target.sold = null;
		target.all = null;
		target.bought = null;
	}
}
