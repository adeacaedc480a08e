/*
 * validate returns 0 when the number passes, 1 when the format is wrong, and 2 when the check
 * character is wrong.
 */
package drametix.bjkyzh.yxpt.util;

/**
 * Checks an 18-digit mainland ID number: 17 digits, then the ISO 7064 MOD 11-2 check character.
 */
public class IdCardValidator {
    private static final int VALID = 0;
    private static final int WRONG_FORMAT = 1;
    private static final int WRONG_CHECK_DIGIT = 2;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private final String idNumber;

    public IdCardValidator(String idNumber) {
        this.idNumber = idNumber;
    }

    public int validate() {
        if (!idNumber.matches("\\d{17}[0-9Xx]")) {
            return WRONG_FORMAT;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by its weight, and the sum covers only the first 17
            // characters.
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum modulo 11 indexes CHECK_CODES, so a remainder of 2 requires X, in upper or lower
        // case.
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idNumber.charAt(17))) {
            return WRONG_CHECK_DIGIT;
        }
        return VALID;
    }
}
