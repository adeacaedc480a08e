/*
 * Date picker in a dialog fragment: newInstance stores the callback through the base class's
 * setCallback, onCreateView inflates dialog_date_picker, keeps its DateTimePickerView and routes
 * the done button to the inherited onDone, and getSelectedDate reads that picker's current
 * Calendar.
 */
package drametix.bjkyzh.yxpt.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;
import drametix.bjkyzh.yxpt.util.DialogCallback;
import top.defaults.view.DateTimePickerView;

/**
 * Year / month / day picker.
 */
public class DatePickerDialog extends BaseDialogFragment {
    private DateTimePickerView picker;

    /** type 0 shows it as a dialog, the only way the callers use. */
    public static DatePickerDialog newInstance(int type, DialogCallback callback) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.setCallback(callback);
        return dialog;
    }

    /**
     * picker is set only in onCreateView, so calling this before the view exists throws
     * NullPointerException.
     */
    public Calendar getSelectedDate() {
        return picker.getSelectedDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        picker = view.findViewById(R.id.date_picker);
        view.findViewById(R.id.picker_done).setOnClickListener(v -> onDone());
        return view;
    }
}
