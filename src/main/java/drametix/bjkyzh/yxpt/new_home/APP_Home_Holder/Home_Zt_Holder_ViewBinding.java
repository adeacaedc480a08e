/*
 * Fills the eight view fields of Home_Zt_Holder from source by resource id, and clears them again.
 * Lookup goes through Utils.findRequiredViewAsType, which throws when an id is missing from
 * source. The quoted name only labels that error. unbind works once: it drops the stored target
 * and sets every field to null, and a repeated call throws IllegalStateException.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class Home_Zt_Holder_ViewBinding implements Unbinder {
  private Home_Zt_Holder target;

  @UiThread
  public Home_Zt_Holder_ViewBinding(Home_Zt_Holder target, View source) {
    this.target = target;

    // These ids must match the holder's @BindView annotations exactly, including the irregular
    // game_name_icon1 and game_icon2.
    target.gameNameIcon1 = Utils.findRequiredViewAsType(source, R.id.game_name_icon1, "field 'gameNameIcon1'", ImageView.class);
    target.gameName1 = Utils.findRequiredViewAsType(source, R.id.game_name1, "field 'gameName1'", TextView.class);
    target.gamesContent1 = Utils.findRequiredViewAsType(source, R.id.games_content1, "field 'gamesContent1'", TextView.class);
    target.gameIcon2 = Utils.findRequiredViewAsType(source, R.id.game_icon2, "field 'gameIcon2'", ImageView.class);
    target.gameName2 = Utils.findRequiredViewAsType(source, R.id.game_name2, "field 'gameName2'", TextView.class);
    target.gamesContent2 = Utils.findRequiredViewAsType(source, R.id.games_content2, "field 'gamesContent2'", TextView.class);
    target.game1 = Utils.findRequiredViewAsType(source, R.id.game1, "field 'game1'", RelativeLayout.class);
    target.game2 = Utils.findRequiredViewAsType(source, R.id.game2, "field 'game2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Zt_Holder target = this.target;
    // A null target means unbind has already run, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameNameIcon1 = null;
    target.gameName1 = null;
    target.gamesContent1 = null;
    target.gameIcon2 = null;
    target.gameName2 = null;
    target.gamesContent2 = null;
    target.game1 = null;
    target.game2 = null;
  }
}
