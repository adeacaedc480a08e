/*
 * Converts dp to pixels, rounding to the nearest: 3 dp at density 1.5 gives 5.
 */
package drametix.bjkyzh.yxpt.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(Context context, int dp) {
        return dp2px(context, dp);
    }
}
