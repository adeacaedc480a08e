/*
 * Copies the target view's width and height into the CustomEditText after the next global layout,
 * then unregisters itself so it runs once.
 */
package drametix.bjkyzh.yxpt.ui;

import android.view.ViewTreeObserver;

class EditTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CustomEditText editText;

    EditTextLayoutListener(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        this.editText.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.editText.viewWidth = this.editText.targetView.getWidth();
        this.editText.viewHeight = this.editText.targetView.getHeight();
    }
}
