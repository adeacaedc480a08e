package drametix.bjkyzh.yxpt.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A tap on the field focuses it and brings up the soft keyboard.
 */
public class InputFocusHelper {

    public static void attach(EditText editText) {
        editText.setOnClickListener(v -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        });
    }
}
