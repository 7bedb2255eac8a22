/*
 * Holds what a poster needs: a background URL, the member's name and nickname, and an invite code,
 * all strings read as is.
 */
package com.dalsatro.android.bean;

public class PosterBean {

    public String poster_back_url;
    public String member_name;
    public String member_nickname;
    public String inviter_code;

    public String getPoster_back_url() {
        return poster_back_url;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getInviter_code() {
        return inviter_code;
    }
}
