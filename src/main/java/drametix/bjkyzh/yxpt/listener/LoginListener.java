/*
 * Login result callback: a string on success, a message on error.
 */
package drametix.bjkyzh.yxpt.listener;

public interface LoginListener {

    void LoginSuccess(String str);

    void LoginError(String msg);

}
