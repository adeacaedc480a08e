package drametix.bjkyzh.yxpt.util;

import drametix.bjkyzh.yxpt.App;

/**
 * Toasts through the application's Context, for callers that hold none.
 */
public class ToastUtil2 {

    public static void show(CharSequence text) {
        ToastUtil.show(App.getContext(), text);
    }

    public static void show(int resId) {
        show(App.getContext().getText(resId));
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToast(String text) {
        show(text);
    }
}
