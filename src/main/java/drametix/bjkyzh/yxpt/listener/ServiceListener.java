package drametix.bjkyzh.yxpt.listener;

/**
 * Success carries the code, the raw data text and the contact fields in this order; Error carries a message.
 */
public interface ServiceListener {

    void Success(String code, String data, String email, String phone, String wx, String company, String logo,
                 String qq, String domainkey, String add);

    void Error(String msg);

}
