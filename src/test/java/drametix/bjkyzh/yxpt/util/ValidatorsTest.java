/*
 * Checks PhoneUtil and IdCardValidator against edge cases. A phone number passes only with exactly
 * 11 digits starting with 1. A password passes at 6 to 16 characters and fails when it is all
 * letters or all digits. An ID number passes when validate returns 0.
 */
package drametix.bjkyzh.yxpt.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ValidatorsTest {

    @Test
    public void phoneNumberAndPassword() {
        assertTrue(PhoneUtil.isPhoneNumber("13800138000"));
        assertFalse(PhoneUtil.isPhoneNumber("23800138000"));
        assertFalse(PhoneUtil.isPhoneNumber("1380013800"));
        assertFalse(PhoneUtil.isPhoneNumber("138001380001"));
        assertFalse(PhoneUtil.isPhoneNumber("1380013800a"));
        assertFalse(PhoneUtil.isPhoneNumber(""));

        // The passing passwords sit on the length bounds, 6 and 16 characters; the failing ones
        // are one past a bound or use a single kind of character.
        assertTrue(PhoneUtil.isValidPassword("abc123"));
        assertTrue(PhoneUtil.isValidPassword("abcdefgh12345678"));
        assertFalse(PhoneUtil.isValidPassword("ab123"));
        assertFalse(PhoneUtil.isValidPassword("abc12345678901234"));
        assertFalse(PhoneUtil.isValidPassword("abcdefgh"));
        assertFalse(PhoneUtil.isValidPassword("12345678"));
    }

    @Test
    public void idCardCheckDigit() {
        // The same first 17 characters pass with a final X in either case and fail with a final 1,
        // so the last character alone decides the result here.
        assertEquals(0, new IdCardValidator("11010519491231002X").validate());
        assertEquals(0, new IdCardValidator("11010519491231002x").validate());
        assertEquals(0, new IdCardValidator("110101199003077758").validate());
        assertNotEquals(0, new IdCardValidator("110105194912310021").validate());
        // This number passes ending in 8 and fails ending in 7; a 17-character number, two X's at
        // the end and the empty string also give a non-zero result.
        assertNotEquals(0, new IdCardValidator("110101199003077757").validate());
        assertNotEquals(0, new IdCardValidator("11010519491231002").validate());
        assertNotEquals(0, new IdCardValidator("1101051949123100XX").validate());
        assertNotEquals(0, new IdCardValidator("").validate());
    }
}
