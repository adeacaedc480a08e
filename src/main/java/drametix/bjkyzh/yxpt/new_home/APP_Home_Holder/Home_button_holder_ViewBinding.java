/*
 * Fills and clears the four LinearLayout fields of Home_button_holder by resource id. The
 * constructor looks up each view in source and throws when an id is missing. unbind clears the
 * target reference, then nulls each field.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class Home_button_holder_ViewBinding implements Unbinder {
  private Home_button_holder target;

  @UiThread
  public Home_button_holder_ViewBinding(Home_button_holder target, View source) {
    this.target = target;

    target.game = Utils.findRequiredViewAsType(source, R.id.frag_home_function_game, "field 'game'", LinearLayout.class);
    target.newGame = Utils.findRequiredViewAsType(source, R.id.frag_home_function_new_games, "field 'newGame'", LinearLayout.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.frag_home_function_ranking, "field 'rank'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.frag_home_function_tip, "field 'tip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_button_holder target = this.target;
    // unbind is one-shot. After the first call the target is null, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game = null;
    target.newGame = null;
    target.rank = null;
    target.tip = null;
  }
}
