/*
 * Wires a DownloadAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * the icon, name, size, speed and progress views and the start button by id, assigns them to the
 * holder's fields, then attaches click handlers that call the holder's start() and remove(). The
 * two clickable views are kept in startView and removeView so that unbind() can detach their
 * handlers later. unbind() is meant to run once after construction; it nulls every field it set
 * and throws on a second call.
 */
package drametix.bjkyzh.yxpt.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.ViewHolder target;

  private View startView;
  private View removeView;

  @UiThread
  public DownloadAdapter$ViewHolder_ViewBinding(final DownloadAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
    target.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    // R.id.start is both the download field and the start click target, so it is looked up once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.start, "field 'download' and method 'start'");
    target.download = Utils.castView(view, R.id.start, "field 'download'", Button.class);
    startView = view;
    // The debouncing wrapper drops rapid repeated taps, so a quick burst of clicks produces a
    // single start() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'remove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, the check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.downloadSize = null;
    target.netSpeed = null;
    target.pbProgress = null;
    target.download = null;

    startView.setOnClickListener(null);
    startView = null;
    removeView.setOnClickListener(null);
    removeView = null;

  }
}
