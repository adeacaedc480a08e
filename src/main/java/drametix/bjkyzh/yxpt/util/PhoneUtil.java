package drametix.bjkyzh.yxpt.util;

public class PhoneUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * 6 to 16 characters with at least one digit and one letter.
     */
    public static boolean isValidPassword(String password) {
        return password.matches("(?=.*\\d)(?=.*[A-Za-z]).{6,16}");
    }

    /**
     * Called after a failed registration. PhoneUtil keeps no state, so there is nothing to reset.
     */
    public static void reset() {
    }
}
