// Stand-in for com.xiaochen.progressroundbutton.AnimDownloadProgressButton, which no registry serves:
// a button that shows the text it is given and, while its state is downloading (1), fills itself from
// the left up to the progress (0..100) as a rounded bar behind the text.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class AnimDownloadProgressButton extends TextView {
    private static final int DOWNLOADING = 1;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;
    private float progress;
    private float radius;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setProgressText(String text, float progress) {
        this.progress = progress;
        setText(text);
        invalidate();
    }

    public void setButtonRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    // The size is in pixels, as the callers pass dp already converted to px.
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == DOWNLOADING) {
            fill.setColor(getCurrentTextColor());
            fill.setAlpha(0x40);
            canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, fill);
        }
        super.onDraw(canvas);
    }
}
