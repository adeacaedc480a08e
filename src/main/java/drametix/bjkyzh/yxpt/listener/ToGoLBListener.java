/*
 * Callback reporting only a response code on success, or an error message.
 */
package drametix.bjkyzh.yxpt.listener;

public interface ToGoLBListener {
    void success(String code);
    void error(String msg);
}
