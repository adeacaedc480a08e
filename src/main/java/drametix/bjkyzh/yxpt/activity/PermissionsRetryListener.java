/*
 * Passes a PermissionsActivity dialog button press straight to retryPermissions, whichever button
 * or dialog delivered it.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.DialogInterface;

class PermissionsRetryListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsRetryListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryPermissions();
    }
}
