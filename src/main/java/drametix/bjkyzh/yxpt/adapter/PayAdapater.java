package drametix.bjkyzh.yxpt.adapter;

/**
 * The type of MyPayActivity's payAdapter field, which nothing sets or reads.
 */
public class PayAdapater {
}
