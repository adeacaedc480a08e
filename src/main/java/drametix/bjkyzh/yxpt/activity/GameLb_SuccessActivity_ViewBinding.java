/*
 * Connects GameLb_SuccessActivity's six view fields to the views found by id under a root view,
 * and clears them in unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import drametix.bjkyzh.yxpt.R;

public class GameLb_SuccessActivity_ViewBinding implements Unbinder {
	private GameLb_SuccessActivity target;

	@UiThread
	public GameLb_SuccessActivity_ViewBinding(GameLb_SuccessActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GameLb_SuccessActivity_ViewBinding(GameLb_SuccessActivity target, View source) {
		this.target = target;

		target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", TextView.class);
		target.lbCardTitle = Utils.findRequiredViewAsType(source, R.id.lb_card_title, "field 'lbCardTitle'", TextView.class);
		target.lbCard = Utils.findRequiredViewAsType(source, R.id.lb_card, "field 'lbCard'", TextView.class);
		// llCard must be an AutoLinearLayout, or a subclass of it, in the layout, or this lookup
		// throws.
		target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", AutoLinearLayout.class);
		target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
		// Each lookup throws if its id is missing, so the layout must contain all six ids.
		target.btnDownloader = Utils.findRequiredViewAsType(source, R.id.btn_downloader, "field 'btnDownloader'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GameLb_SuccessActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes a second unbind call throw at the check above.
		this.target = null;

		target.tvSuccessTitle = null;
		target.lbCardTitle = null;
		target.lbCard = null;
		target.llCard = null;
		target.btnClose = null;
		target.btnDownloader = null;
	}
}
