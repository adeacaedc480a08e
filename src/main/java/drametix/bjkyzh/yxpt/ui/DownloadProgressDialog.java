/*
 * Builds its layout in code: a horizontal bar on top, with the size label on the left and the
 * percent label on the right beneath it. setMax and setProgress update the bar at once and queue a
 * message so the labels follow.
 */
package drametix.bjkyzh.yxpt.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * A download progress dialog after ProgressDialog's horizontal style: a bar counted in bytes, the
 * downloaded and total size in MB, and the percent; ProgressHandler redraws both labels.
 */
public class DownloadProgressDialog extends AlertDialog {
    ProgressBar progressBar;
    TextView progressNumber;
    /**
     * Two numbers with two decimals each, so 1.5 and 10 read as 1.50M/10.00M.
     */
    String progressNumberFormat = "%1.2fM/%2.2fM";
    TextView progressPercent;
    NumberFormat progressPercentFormat = NumberFormat.getPercentInstance();
    private final ProgressHandler handler = new ProgressHandler(this);

    public DownloadProgressDialog(Context context) {
        super(context);
        // The percent shows no decimals, so 0.456 reads as 46%.
        progressPercentFormat.setMaximumFractionDigits(0);
        // Sixteen dp in pixels: at density 2.0 that is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar);
        RelativeLayout labels = new RelativeLayout(context);
        progressNumber = new TextView(context);
        labels.addView(progressNumber);
        progressPercent = new TextView(context);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        labels.addView(progressPercent, right);
        root.addView(labels);
        setView(root);
        // Back presses cannot close it, so the owner must dismiss it.
        setCancelable(false);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
        // Message 0 asks the handler to redraw the labels after the bar changes.
        handler.sendEmptyMessage(0);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        handler.sendEmptyMessage(0);
    }
}
