/*
 * Static checks that the registration and real-name screens run on typed input. Each check returns
 * false for null instead of throwing. The patterns are compiled once into static fields and must
 * match the whole string. The ID check adds a weighted checksum over the first 17 digits.
 */
package com.dalsatro.android.util;

import java.util.regex.Pattern;

/**
 * Input checks for registration and real-name forms. The rules follow the messages the callers
 * show: 11-digit phone, 6-20 character password, 3-25 character username, an invite code of
 * letters and digits together, an email address, and a Chinese ID number.
 */
public class UserUtils {

    /**
     * Exactly 11 characters of 0-9, so a leading +, spaces or dashes make the check fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\d{11}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // At least one letter and one digit, nothing else.
    private static final Pattern INVITE_CODE = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]+$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    /**
     * Seventeen digits, then a digit or an X in either case. The checksum is tested separately in
     * isLegalId.
     */
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    /**
     * One weight for each of the first 17 positions, used in order. ID_CHECK_CODES is indexed by
     * the weighted sum modulo 11, so it must keep exactly 11 entries.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPasswordValid(String password) {
        // Length counts UTF-16 chars, from 6 to 20 inclusive; the characters themselves are not
        // checked.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isUsernameValid(String username) {
        return username != null && username.length() >= 3 && username.length() <= 25;
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isInvoteCode(String code) {
        return code != null && INVITE_CODE.matcher(code).matches();
    }

    /**
     * 18 characters whose last one is the check digit of the first 17 (X for 10), or the old
     * 15-digit form.
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        // The 15-digit form is accepted on its shape alone, with no checksum.
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' gives the digit's value because ID_18 has already required digits at
            // positions 0 to 16.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder picks the expected last character, and toUpperCase lets a lower-case x
        // match. For example, a sum of 24 gives 24 % 11 = 2, which selects 'X'.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
