/*
 * Answers a PermissionsActivity dialog button by setting result code 1 and closing the screen. The
 * result is set before finish so that the calling activity receives it.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.DialogInterface;

class PermissionsConfirmListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsConfirmListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(1);
        activity.finish();
    }
}
