package drametix.bjkyzh.yxpt.fragment;

import android.app.DialogFragment;

import drametix.bjkyzh.yxpt.util.DialogCallback;

/**
 * Base of the picker dialogs. Callers show it with the platform FragmentManager
 * (getFragmentManager()), so it is a framework DialogFragment.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private DialogCallback callback;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * For subclasses' Done button: reports to the callback, then closes.
     */
    protected void onDone() {
        callback.onDoneClick(this);
        dismiss();
    }
}
