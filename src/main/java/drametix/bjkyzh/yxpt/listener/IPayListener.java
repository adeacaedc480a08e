/*
 * Four payment outcome callbacks, for success, failure, connection error and cancel, none taking
 * arguments.
 */
package drametix.bjkyzh.yxpt.listener;

public interface IPayListener {

    void onPaySuccess();

    void onPayFail();

    void onPayConnectError();
    void onPayCancel();

}
