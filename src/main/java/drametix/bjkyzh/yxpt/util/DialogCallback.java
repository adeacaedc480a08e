/*
 * BaseDialogFragment.onDone passes itself here, then dismisses.
 */
package drametix.bjkyzh.yxpt.util;

import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;

public interface DialogCallback {

    void onDoneClick(BaseDialogFragment dialog);
}
