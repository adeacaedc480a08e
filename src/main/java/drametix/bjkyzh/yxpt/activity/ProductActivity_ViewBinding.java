/*
 * Fills ProductActivity's view fields and clears them again. The one-argument constructor searches
 * the activity window's decor view. The two-argument one looks up each id in the given source view
 * and assigns it to the matching field, cast to that field's type. unbind nulls every field once,
 * and a second call throws IllegalStateException.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Delegates with the window's decor view as the root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that failure message.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'score'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.product_share, "field 'share'", LinearLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.product_select, "field 'select'", RelativeLayout.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.product_introduce, "field 'introduce'", RelativeLayout.class);
    // This field and tipView are declared as plain View, so they use the untyped lookup with no
    // cast.
    target.introduceView = Utils.findRequiredView(source, R.id.product_introduce_view, "field 'introduceView'");
    target.tip = Utils.findRequiredViewAsType(source, R.id.product_tip, "field 'tip'", RelativeLayout.class);
    target.tipView = Utils.findRequiredView(source, R.id.product_tip_view, "field 'tipView'");
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.product_tip_linear, "field 'tipLinear'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.product_tip_desc, "field 'desc'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.product_tip_link, "field 'link'", TextView.class);
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.product_tip_image, "field 'tipImage'", ImageView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.product_select_tv, "field 'selectTv'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.product_get, "field 'get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above even if this one fails
    // part way.
    this.target = null;

    // Every field assigned in the constructor is reset here, releasing the activity's references
    // to its views.
    target.close = null;
    target.title = null;
    target.image = null;
    target.name = null;
    target.score = null;
    target.share = null;
    target.select = null;
    target.introduce = null;
    target.introduceView = null;
    target.tip = null;
    target.tipView = null;
    target.tipLinear = null;
    target.desc = null;
    target.link = null;
    target.tipImage = null;
    target.selectTv = null;
    target.get = null;
  }
}
