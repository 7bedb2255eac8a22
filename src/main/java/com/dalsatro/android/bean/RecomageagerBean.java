/*
 * Three values read as is: the invite code and commission as strings, the member count as an int.
 */
package com.dalsatro.android.bean;

/**
 * The promoter's own page: invite code, number of invited members and commission totals.
 */
public class RecomageagerBean {
    public String inviter_code;
    /**
     * An int, so an absent count reads as 0.
     */
    public int member_num;
    public String total_commission;

    public String getInviter_code() {
        return inviter_code;
    }

    public int getMember_num() {
        return member_num;
    }

    public String getTotal_commission() {
        return total_commission;
    }
}
