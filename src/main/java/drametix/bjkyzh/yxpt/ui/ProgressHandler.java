/*
 * Refreshes a download dialog's size label and percent label from its progress bar whenever a
 * message arrives; the message's content is not read.
 */
package drametix.bjkyzh.yxpt.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

class ProgressHandler extends Handler {
    final DownloadProgressDialog dialog;

    ProgressHandler(DownloadProgressDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int progress = dialog.progressBar.getProgress();
        int max = dialog.progressBar.getMax();
        // Progress and max are divided by 1048576 (1024 × 1024) to give MiB, so 5242880 becomes
        // 5.0.
        double progressMb = progress / 1048576.0;
        double maxMb = max / 1048576.0;
        // The format receives two doubles, progress then max in MiB, so it needs two
        // floating-point specifiers.
        if (dialog.progressNumberFormat != null) {
            dialog.progressNumber.setText(String.format(dialog.progressNumberFormat, progressMb, maxMb));
        } else {
            dialog.progressNumber.setText("");
        }
        if (dialog.progressPercentFormat != null) {
            // The formatter receives a fraction: 25 of 100 gives 0.25. A max of zero gives NaN or
            // Infinity from the double division.
            String percent = dialog.progressPercentFormat.format((double) progress / (double) max);
            SpannableString text = new SpannableString(percent);
            // The whole percent text is bold.
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.progressPercent.setText(text);
        } else {
            dialog.progressPercent.setText("");
        }
    }
}
