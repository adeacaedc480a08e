// Stand-in for SuperTextView 2.x (com.allen.library.SuperTextView), which no registry serves:
// a row with a label (android:text) on the left and a checkbox on the right; a tap on the row goes
// to the OnSuperTextViewClickListener, a change of the checkbox to the OnCheckBoxCheckedChangeListener.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnCheckBoxCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final CheckBox checkBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkBox = new CheckBox(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setCheckBoxCheckedChangeListener(OnCheckBoxCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener::onCheckedChanged);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }
}
