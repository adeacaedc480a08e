/*
 * Connects a MeFragment's view fields to the views inside an inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id within the given source view
 * and assigns it to the matching field on the target. Every lookup is required, so a missing id or
 * a view of another class makes the constructor fail, and the quoted text names the field
 * concerned. unbind drops the target and sets every bound field back to null, and it can succeed
 * only once.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, where null becomes the marker that the bindings are already
   * cleared.
   */
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup searches only the source view's subtree and casts to the given class, so the
    // layout must contain these ids with these widget types.
    target.payHistory = Utils.findRequiredViewAsType(source, R.id.me_frag_pay_history, "field 'payHistory'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.me_frag_username, "field 'userName'", TextView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.me_frag_sign_in, "field 'btnSignIn'", Button.class);
    target.userAv = Utils.findRequiredViewAsType(source, R.id.me_frag_head, "field 'userAv'", ImageView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.me_frag_edit, "field 'editIv'", ImageView.class);
    target.userAcc = Utils.findRequiredViewAsType(source, R.id.me_frag_useraccount, "field 'userAcc'", TextView.class);
    target.rlZhcz = Utils.findRequiredViewAsType(source, R.id.me_frag_pay, "field 'rlZhcz'", RelativeLayout.class);
    target.rlMydown = Utils.findRequiredViewAsType(source, R.id.me_frag_down, "field 'rlMydown'", RelativeLayout.class);
    target.meService = Utils.findRequiredViewAsType(source, R.id.me_frag_service, "field 'meService'", RelativeLayout.class);
    target.meGift = Utils.findRequiredViewAsType(source, R.id.me_frag_gift, "field 'meGift'", RelativeLayout.class);
    target.meScore = Utils.findRequiredViewAsType(source, R.id.me_frag_score, "field 'meScore'", RelativeLayout.class);
    target.meCollect = Utils.findRequiredViewAsType(source, R.id.me_frag_collect, "field 'meCollect'", RelativeLayout.class);
    target.meAbout = Utils.findRequiredViewAsType(source, R.id.me_frag_about, "field 'meAbout'", RelativeLayout.class);
    target.meSelect = Utils.findRequiredViewAsType(source, R.id.me_frag_select, "field 'meSelect'", RelativeLayout.class);
    target.meFeed = Utils.findRequiredViewAsType(source, R.id.me_frag_feed, "field 'meFeed'", RelativeLayout.class);
    target.meWebview = Utils.findRequiredViewAsType(source, R.id.me_frag_webview, "field 'meWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before this.target is cleared, so its fields can still be
    // nulled after this binding stops referring to it.
    MeFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old views once the fragment's view is gone, and any later
    // use fails at once instead of touching a stale layout.
    target.payHistory = null;
    target.userName = null;
    target.btnSignIn = null;
    target.userAv = null;
    target.editIv = null;
    target.userAcc = null;
    target.rlZhcz = null;
    target.rlMydown = null;
    target.meService = null;
    target.meGift = null;
    target.meScore = null;
    target.meCollect = null;
    target.meAbout = null;
    target.meSelect = null;
    target.meFeed = null;
    target.meWebview = null;
  }
}
