/*
 * Plain holder whose three public string fields are read back unchanged through getters, so
 * callers can use either form.
 */
package com.dalsatro.android.bean;

/**
 * The member returned by login and registration; key is the session token.
 */
public class User {
    public String key;
    public String member_id;
    public String username;

    public String getKey() {
        return key;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getUsername() {
        return username;
    }
}
