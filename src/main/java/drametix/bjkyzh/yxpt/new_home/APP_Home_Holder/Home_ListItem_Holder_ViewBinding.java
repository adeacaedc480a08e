/*
 * Connects the eleven view fields of Home_ListItem_Holder to views in source by resource id, and
 * disconnects them later. The constructor fills each field through Utils.findRequiredViewAsType,
 * which throws when the id is not found in source. The quoted field name is used only in that
 * error message. unbind can succeed once: it clears the stored target first, then sets every field
 * to null, and any later call throws IllegalStateException.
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

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import drametix.bjkyzh.yxpt.R;

public class Home_ListItem_Holder_ViewBinding implements Unbinder {
  private Home_ListItem_Holder target;

  @UiThread
  public Home_ListItem_Holder_ViewBinding(Home_ListItem_Holder target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the holder's field, or lookup fails when the
    // binding is built.
    target.fragHomeGamesIcon = Utils.findRequiredViewAsType(source, R.id.frag_home_games_icon, "field 'fragHomeGamesIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.isLb = Utils.findRequiredViewAsType(source, R.id.is_lb, "field 'isLb'", ImageView.class);
    target.gamePlNum = Utils.findRequiredViewAsType(source, R.id.game_pl_num, "field 'gamePlNum'", TextView.class);
    target.gamePl = Utils.findRequiredViewAsType(source, R.id.game_pl, "field 'gamePl'", TextView.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.gameLx = Utils.findRequiredViewAsType(source, R.id.game_lx, "field 'gameLx'", TextView.class);
    target.gamesContent = Utils.findRequiredViewAsType(source, R.id.games_content, "field 'gamesContent'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", AnimDownloadProgressButton.class);
    target.fragHomeGame = Utils.findRequiredViewAsType(source, R.id.frag_home_game, "field 'fragHomeGame'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.frag_home_games_rating, "field 'ratingBar'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_ListItem_Holder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding stops referring to the
    // holder even if clearing is interrupted.
    this.target = null;

    target.fragHomeGamesIcon = null;
    target.gameName = null;
    target.isLb = null;
    target.gamePlNum = null;
    target.gamePl = null;
    target.gameSize = null;
    target.gameLx = null;
    target.gamesContent = null;
    target.btnStart = null;
    target.fragHomeGame = null;
    target.ratingBar = null;
  }
}
