/*
 * Assigns the title text, close button and list views of a DownloadAllActivity by id, failing if
 * any of them is missing from the source view, and clears them again in unbind(). unbind() throws
 * when called a second time.
 */
package drametix.bjkyzh.yxpt.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class DownloadAllActivity_ViewBinding implements Unbinder {
  private DownloadAllActivity target;

  @UiThread
  public DownloadAllActivity_ViewBinding(DownloadAllActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadAllActivity_ViewBinding(DownloadAllActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.recyclerView = null;
  }
}
