/*
 * Connects DealFragment's six annotated fields to views in its inflated layout and clears them
 * again. The constructor resolves each id inside the source view and checks it against the field's
 * declared widget class. A missing view or wrong type therefore fails at bind time instead of at
 * first use. unbind first drops its own target reference, then nulls the six fields, so it can run
 * only once per binding. Both steps touch views and are meant for the UI thread.
 */
package drametix.bjkyzh.yxpt.deal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import drametix.bjkyzh.yxpt.R;

public class DealFragment_ViewBinding implements Unbinder {

	private DealFragment target;

	@UiThread
	public DealFragment_ViewBinding(DealFragment target, View source) {
		this.target = target;

		target.back = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'back'", LinearLayout.class);
		target.know = Utils.findRequiredViewAsType(source, R.id.frag_deal_know, "field 'know'", RelativeLayout.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.deal_listview, "field 'recyclerView'", RecyclerView.class);
		// deal_root fills the field named root, the SmartRefreshLayout; it is not the local root
		// view returned by onCreateView.
		target.root = Utils.findRequiredViewAsType(source, R.id.deal_root, "field 'root'", SmartRefreshLayout.class);
		target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatingActionButton'", FloatingActionButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DealFragment target = this.target;
		// Throws on a second call, since the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.know = null;
		target.title = null;
		target.recyclerView = null;
		target.root = null;
		target.floatingActionButton = null;
	}
}
