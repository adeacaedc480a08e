// Stand-in for AutoLayout's com.zhy.autolayout.AutoRelativeLayout, which no registry serves: a plain
// RelativeLayout: the manifest declares no design size, so nothing is rescaled.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
