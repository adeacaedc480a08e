/*
 * Names fixed string tokens as public static fields; they are not final, so any class can reassign
 * one for all readers.
 */
package drametix.bjkyzh.yxpt.bean;

public class Flag {
  public static String Flag_ME = "me";
  public static String Flag_QD = "wait";
  public static String Flag_ZX = "success";
  public static String Flag_regist = "regist";
  public static String Flag_bindPhone = "bindPhone";
  public static String Flag_login = "login";
  public static String Flag_logout = "logout";
  public static String Flag_modifyPhone = "modifyPhone";
}
