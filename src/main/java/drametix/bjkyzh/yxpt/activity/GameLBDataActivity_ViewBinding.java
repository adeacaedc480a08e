/*
 * Connects each of GameLBDataActivity's view fields to the view with the matching id under a root
 * view, and clears them all in unbind. The one-argument constructor takes the activity window's
 * decor view as that root. Binding therefore works only after setContentView has inflated a layout
 * that contains every id listed.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class GameLBDataActivity_ViewBinding implements Unbinder {
	private GameLBDataActivity target;

	@UiThread
	public GameLBDataActivity_ViewBinding(GameLBDataActivity target) {
		// The decor view spans the whole window, so every id in the inflated content can be
		// reached from it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GameLBDataActivity_ViewBinding(GameLBDataActivity target, View source) {
		// The target is kept so that unbind can null the same fields later.
		this.target = target;

		// findRequiredViewAsType throws when an id is missing or its view is not of the requested
		// class, and the quoted field name appears in that error. The lookups run in order, so a
		// failure leaves every later field unset.
		target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
		target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
		target.gameLbData = Utils.findRequiredViewAsType(source, R.id.game_lb_data, "field 'gameLbData'", ImageView.class);
		target.gameLbName = Utils.findRequiredViewAsType(source, R.id.game_lb_name, "field 'gameLbName'", TextView.class);
		target.gameLbDataSy = Utils.findRequiredViewAsType(source, R.id.game_lb_data_sy, "field 'gameLbDataSy'", TextView.class);
		target.gameLbXqProgress = Utils.findRequiredViewAsType(source, R.id.game_lb_xq_progress, "field 'gameLbXqProgress'", ProgressBar.class);
		target.tvBfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tvBfb'", TextView.class);
		target.btnTogo = Utils.findRequiredViewAsType(source, R.id.btn_togo, "field 'btnTogo'", Button.class);
		// The four line views are bound as TextView, so their layout elements must be TextView or
		// a subclass of it.
		target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
		target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
		target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
		target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
		target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
		target.tvFf = Utils.findRequiredViewAsType(source, R.id.tv_ff, "field 'tvFf'", TextView.class);
		target.gameItemLbGridview = Utils.findRequiredViewAsType(source, R.id.game_item_lb_gridview, "field 'gameItemLbGridview'", GridView.class);
		target.gameItemLbGridviewRoot = Utils.findRequiredViewAsType(source, R.id.game_item_lb_gridview_root, "field 'gameItemLbGridviewRoot'", LinearLayout.class);
		target.buttonGameData = Utils.findRequiredViewAsType(source, R.id.button_gameData, "field 'buttonGameData'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying the target to a local lets the fields be cleared after the stored reference
		// itself has been dropped.
		GameLBDataActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target before the fields means a repeated unbind call fails the check above
		// instead of clearing twice.
		this.target = null;

		// Every field set in the constructor is cleared here, so the activity holds no view
		// references after unbinding.
		target.close = null;
		target.titlebarTitle = null;
		target.gameLbData = null;
		target.gameLbName = null;
		target.gameLbDataSy = null;
		target.gameLbXqProgress = null;
		target.tvBfb = null;
		target.btnTogo = null;
		target.line1 = null;
		target.tvTime = null;
		target.line2 = null;
		target.tvTj = null;
		target.line3 = null;
		target.tvXq = null;
		target.line4 = null;
		target.tvFf = null;
		target.gameItemLbGridview = null;
		target.gameItemLbGridviewRoot = null;
		target.buttonGameData = null;
	}
}
