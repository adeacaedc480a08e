/*
 * Connects FeedbackActivity's view fields to the views found by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root, so
 * it only works after the layout has been set.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.ui.CustomEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
	private FeedbackActivity target;

	@UiThread
	public FeedbackActivity_ViewBinding(FeedbackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or its view is not of the given class, and the
		// error message names the field.
		target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
		target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
		target.feedEdit = Utils.findRequiredViewAsType(source, R.id.feed_edit, "field 'feedEdit'", CustomEditText.class);
		target.feedUserphone = Utils.findRequiredViewAsType(source, R.id.feed_userphone, "field 'feedUserphone'", EditText.class);
		target.btnTogo = Utils.findRequiredViewAsType(source, R.id.btn_togo, "field 'btnTogo'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FeedbackActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target before the fields means a second unbind call fails the check above and
		// throws instead of clearing twice.
		this.target = null;

		target.close = null;
		target.titlebarTitle = null;
		target.feedEdit = null;
		target.feedUserphone = null;
		target.btnTogo = null;
	}
}
