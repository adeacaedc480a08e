/*
 * Performs ButterKnife's view lookups for GamesXQActivity: the constructor finds each annotated
 * view by id under a root view, casts it and stores it in the matching field, and unbind sets
 * those fields to null again. Fields without the annotation, such as downloadButton and the tab
 * texts and layouts, are not touched here.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class GamesXQActivity_ViewBinding implements Unbinder {
  private GamesXQActivity target;

  @UiThread
  public GamesXQActivity_ViewBinding(GamesXQActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesXQActivity_ViewBinding(GamesXQActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.iv_game_xq_close = Utils.findRequiredViewAsType(source, R.id.iv_game_xq_close, "field 'iv_game_xq_close'", LinearLayout.class);
    target.iv_game_xq_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_xq_icon, "field 'iv_game_xq_icon'", ImageView.class);
    target.gameDownload = Utils.findRequiredViewAsType(source, R.id.game_download, "field 'gameDownload'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_name_title = Utils.findRequiredViewAsType(source, R.id.tv_game_name_title, "field 'tv_game_name_title'", TextView.class);
    target.tv_game_class = Utils.findRequiredViewAsType(source, R.id.tv_game_class, "field 'tv_game_class'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.tv_game_download_num, "field 'downloadNum'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.game_fanli, "field 'fanli'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.act_game_fl, "field 'fl'", RelativeLayout.class);
    target.tab01Img = Utils.findRequiredViewAsType(source, R.id.id_tab01_img, "field 'tab01Img'", ImageView.class);
    target.tab02Img = Utils.findRequiredViewAsType(source, R.id.id_tab02_img, "field 'tab02Img'", ImageView.class);
    target.tab03Img = Utils.findRequiredViewAsType(source, R.id.id_tab03_img, "field 'tab03Img'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.game_xq_collect, "field 'collect'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.game_xq_share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesXQActivity target = this.target;
    // Works once: the target reference is cleared first, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still referenced.
    target.iv_game_xq_close = null;
    target.iv_game_xq_icon = null;
    target.gameDownload = null;
    target.tv_game_name = null;
    target.tv_game_name_title = null;
    target.tv_game_class = null;
    target.tv_game_size = null;
    target.downloadNum = null;
    target.fanli = null;
    target.fl = null;
    target.tab01Img = null;
    target.tab02Img = null;
    target.tab03Img = null;
    target.collect = null;
    target.share = null;
  }
}
