/*
 * Reports whether an action succeeded or failed, with no data passed.
 */
package drametix.bjkyzh.yxpt.callback;

//回调接口
public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
