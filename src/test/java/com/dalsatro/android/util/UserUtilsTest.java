/*
 * Pins the edges of the UserUtils validators with passing and failing neighbours.
 */
package com.dalsatro.android.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserUtilsTest {

    @Test
    public void lengthRules() {
        // A password of 6 characters passes while 5 and 21 fail, and null fails instead of
        // throwing.
        assertTrue(UserUtils.isPasswordValid("123456"));
        assertFalse(UserUtils.isPasswordValid("12345"));
        assertFalse(UserUtils.isPasswordValid("123456789012345678901"));
        // A username of 3 characters passes while 2 and 26 fail.
        assertTrue(UserUtils.isUsernameValid("abc"));
        assertFalse(UserUtils.isUsernameValid("ab"));
        assertFalse(UserUtils.isUsernameValid("abcdefghijklmnopqrstuvwxyz"));
        assertFalse(UserUtils.isPasswordValid(null));
    }

    @Test
    public void formatRules() {
        assertTrue(UserUtils.isPhoneValid("13800000000"));
        assertFalse(UserUtils.isPhoneValid("1380000000"));
        assertTrue(UserUtils.isEmailValid("buyer@example.com"));
        assertFalse(UserUtils.isEmailValid("buyer@example"));
        // An all-digit invite code fails where a letter-and-digit code passes.
        assertTrue(UserUtils.isInvoteCode("TEST01"));
        assertFalse(UserUtils.isInvoteCode("123456"));
    }

    @Test
    public void idNumberCheckDigit() {
        // The two 18-character numbers differ only in the last character, so only the check digit
        // decides; a 15-digit number passes and a 13-digit one fails.
        assertTrue(UserUtils.isLegalId("11010519491231002X"));
        assertFalse(UserUtils.isLegalId("110105194912310021"));
        assertTrue(UserUtils.isLegalId("110105491231002"));
        assertFalse(UserUtils.isLegalId("1101054912310"));
    }
}
