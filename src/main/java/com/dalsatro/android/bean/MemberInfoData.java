/*
 * Carries one member's profile under member_info: names, avatar and contact handles, a payment
 * password flag, and two groups of fields, each with an int state, id card data, image addresses
 * and a refuse text.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class MemberInfoData {

    /**
     * Null until filled; getMember_info returns it as is, so each reader has to handle a response
     * without the object.
     */
    public MemberInfoBean member_info;

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public static class MemberInfoBean {

        public String member_name;
        public String member_nickname;
        public String member_avatar;
        public String member_qq;
        public String member_ww;
        /**
         * A string flag, not a boolean, so a check on it compares text.
         */
        public String is_setting_paypwd;
        /**
         * First group: this int state goes with the auth id card type, name, number, three image
         * addresses and member_auth_refuse.
         */
        public int member_auth_state;
        public int member_auth_idcard_type;
        public String member_auth_name;
        public String member_auth_idcard;
        public String member_auth_idcard_image1_url;
        public String member_auth_idcard_image2_url;
        public String member_auth_idcard_image3_url;
        public String member_auth_refuse;
        /**
         * Second group: this int state goes with member_idcard_type, member_truename,
         * member_idcard, the certificate list and member_rank_refuse; the two groups share no
         * fields.
         */
        public int member_rank_state;
        public int member_idcard_type;
        public String member_truename;
        public String member_idcard;
        /**
         * The only list field; unlike the three single image addresses above, it can hold any
         * number of addresses, and stays null until filled.
         */
        public List<String> member_pay_rank_cert_url;
        public String member_rank_refuse;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_qq() {
            return member_qq;
        }

        public String getMember_ww() {
            return member_ww;
        }

        public String getIs_setting_paypwd() {
            return is_setting_paypwd;
        }

        public int getMember_auth_state() {
            return member_auth_state;
        }

        public int getMember_auth_idcard_type() {
            return member_auth_idcard_type;
        }

        public String getMember_auth_name() {
            return member_auth_name;
        }

        public String getMember_auth_idcard() {
            return member_auth_idcard;
        }

        public String getMember_auth_idcard_image1_url() {
            return member_auth_idcard_image1_url;
        }

        public String getMember_auth_idcard_image2_url() {
            return member_auth_idcard_image2_url;
        }

        public String getMember_auth_idcard_image3_url() {
            return member_auth_idcard_image3_url;
        }

        public String getMember_auth_refuse() {
            return member_auth_refuse;
        }

        public int getMember_rank_state() {
            return member_rank_state;
        }

        public int getMember_idcard_type() {
            return member_idcard_type;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getMember_idcard() {
            return member_idcard;
        }

        public List<String> getMember_pay_rank_cert_url() {
            return member_pay_rank_cert_url;
        }

        public String getMember_rank_refuse() {
            return member_rank_refuse;
        }
    }
}
