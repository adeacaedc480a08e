/*
 * Shared String constant holding the key "user_id" for lookups elsewhere.
 */
package drametix.bjkyzh.yxpt.config;

public class Constants {
    public static final String userIdKey = "user_id";
}
