// Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils, which no registry serves. The library
// rescales px sizes written for a design screen (manifest meta-data design_width/design_height);
// this app declares no design size, so there is nothing to rescale.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
