/*
 * Binds a ScoreMarketFragment's recycler and root fields to the views with those resource ids
 * inside the source view. Both lookups are required and type-checked, so the constructor fails if
 * either view is missing or of another class. unbind clears both fields, and a second call throws.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import drametix.bjkyzh.yxpt.R;

public class ScoreMarketFragment_ViewBinding implements Unbinder {
  private ScoreMarketFragment target;

  @UiThread
  public ScoreMarketFragment_ViewBinding(ScoreMarketFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'recycler'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.score_root, "field 'root'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMarketFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.root = null;
  }
}
