/*
 * Checks Validator's password, mobile and phone rules, each with passing and failing inputs.
 */
package com.brivitro.utils.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that login, registration and the password reset check input against. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void passwordNeedsSixToSeventeenCharsOfLettersAndDigits() {
        assertTrue(Validator.isValidPassword("abc123"));
        assertFalse(Validator.isValidPassword("ab12"));
        assertFalse(Validator.isValidPassword("12345678"));
        assertFalse(Validator.isValidPassword("abcdefgh"));
        // Letters and digits, but eighteen characters long, one more than the seventeen the test
        // name allows.
        assertFalse(Validator.isValidPassword("abcdefgh1234567890"));
    }

    @Test
    public void mobileIsElevenDigitsFromOne() {
        assertTrue(Validator.isMobile("13800000000"));
        // Ten digits starting with 2, so it fails on both the length and the leading digit.
        assertFalse(Validator.isMobile("2380000000"));
        // A landline number with an area code and a hyphen passes isPhone.
        assertTrue(Validator.isPhone("0571-88888888"));
        assertFalse(Validator.isPhone("12345"));
    }
}
