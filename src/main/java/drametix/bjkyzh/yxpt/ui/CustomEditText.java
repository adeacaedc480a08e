package drametix.bjkyzh.yxpt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * The feedback screen's multi-line text box; EditTextLayoutListener records its size once it is laid out.
 */
public class CustomEditText extends EditText {
    View targetView;
    int viewWidth;
    int viewHeight;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        targetView = this;
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(this));
    }
}
