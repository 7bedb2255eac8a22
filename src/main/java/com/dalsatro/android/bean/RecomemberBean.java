/*
 * Holds one page of member records, with a page count and a more-pages flag, and keeps each record
 * in a nested ListBean of public fields. Both classes expose every field twice: directly, and
 * through a getter/setter pair that only reads or assigns it, so a value written either way is
 * seen through the other. Nothing here validates, converts or links fields. hasmore, page_total
 * and the size of list are set independently, and a new instance starts with 0, false and null
 * until something fills it.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class RecomemberBean {

    /**
     * Stored as given. No code here checks it against the pages actually fetched or against list
     * size, and 0 is also what an unfilled instance reports.
     */
    public int page_total;
    /**
     * Independent of page_total and list, so a true flag with an empty or null list can be stored.
     * Callers deciding whether to ask for another page must read this flag rather than infer it
     * from list.
     */
    public boolean hasmore;
    /**
     * Null until assigned. The setter stores the caller's own list reference, so later changes
     * made through that reference are visible through getList.
     */
    public List<ListBean> list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the reference rather than copying it. Passing null makes getList return null again, so
     * code iterating the result should check for null first.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One member record. Being a static nested class, it needs no enclosing RecomemberBean
     * instance and can be created and filled on its own.
     */
    public static class ListBean {

        /**
         * inviter_id and member_id are separate ints with no enforced relation. Both default to 0,
         * which a reader cannot tell apart from an id explicitly set to 0.
         */
        public int inviter_id;
        public int member_id;
        public String member_avatar;
        public String member_name;
        public String inviter_code;
        /**
         * Amount fields in this record are Strings, not numbers, so this class does no arithmetic
         * or rounding on them. Callers must parse them and handle null or non-numeric text
         * themselves; for example, Double.parseDouble throws on an empty string.
         */
        public String inviter_total_amount;
        /**
         * The goods quantity is an int while the matching goods amount is a String, so the two
         * cannot be combined without parsing the amount first.
         */
        public int inviter_goods_quantity;
        public String inviter_goods_amount;
        /**
         * Flags and states here, such as inviter_state, inform_allow and is_buylimit, are plain
         * ints rather than booleans. Any int, not only 0 or 1, can be stored, and the meaning of
         * each code lies with the code that reads it.
         */
        public int inviter_state;
        public int inform_allow;
        public int is_buylimit;
        /**
         * A plain String with no format check; an unset value is null, not empty.
         */
        public String distribution_url;
        public int is_distribution;
        public String distribution_name;
        public String platform_name;
        /**
         * coupon and freeze_coupon are Strings kept side by side. Nothing here sums them, compares
         * them or keeps them consistent.
         */
        public String coupon;
        public String freeze_coupon;
        public int is_allowtalk;
        public int member_points;
        public int member_exppoints;
        /**
         * member_rank and member_rank_state are separate ints. Changing one through its setter
         * leaves the other untouched.
         */
        public int member_rank;
        public int member_rank_state;
        /**
         * Time fields are mixed in type. This one, member_auth_addtime and member_signin_time are
         * ints; member_logintime and member_addtime are Strings; member_old_logintime is a double.
         * Code comparing two of them must first convert both to one form.
         */
        public int member_rank_addtime;
        public String ether_pay;
        public String member_email;
        /**
         * member_emailbind and member_mobilebind are int codes stored independently of
         * member_email; setting the email does not change the bind code.
         */
        public int member_emailbind;
        public String member_password;
        public String member_logintime;
        /**
         * The only double in the record. Converting it to text with String.valueOf uses scientific
         * notation for large values, for example 1500000000.0 becomes "1.5E9", so display code
         * should format it explicitly.
         */
        public double member_old_logintime;
        public int member_mobilebind;
        /**
         * The current and the old login address are two independent Strings. Nothing here moves
         * the current value into the old one when a new value is set.
         */
        public String member_login_ip;
        public String member_old_login_ip;
        /**
         * An int counter that this class only ever assigns and never increments. Any arithmetic on
         * it elsewhere is limited to the int range.
         */
        public int member_loginnum;
        /**
         * Balances come in available/freeze pairs for both rc_balance and predeposit, all held as
         * Strings. No code here keeps a pair consistent or computes a total.
         */
        public String available_rc_balance;
        public String freeze_rc_balance;
        public String available_predeposit;
        public String freeze_predeposit;
        /**
         * member_state and member_auth_state are separate int codes with no link enforced between
         * them.
         */
        public int member_state;
        public String member_addtime;
        public int member_auth_state;
        /**
         * member_idcard_type and member_auth_idcard_type are two separate ints. Setting one does
         * not change the other, and either may differ from the type of member_idcard.
         */
        public int member_idcard_type;
        public String member_idcard;
        public int member_auth_addtime;
        public int member_auth_idcard_type;
        /**
         * member_wxopenid and member_wxunionid are independent Strings, each null when unset.
         */
        public String member_wxopenid;
        public int member_signin_time;
        /**
         * The sign-in day counters (series, total and cycle) are stored independently. Nothing
         * enforces that the series count stays at or below the total.
         */
        public int member_signin_days_series;
        public int member_signin_days_total;
        public int member_signin_days_cycle;
        public String member_wxunionid;
        /**
         * Same name and type as the cert field in the remit bean, but the two classes share no
         * code, so filling one never fills the other.
         */
        public String member_pay_rank_cert;
        /**
         * Last field of the record. Like the other ints it defaults to 0, with a plain accessor
         * pair below.
         */
        public int source;

        public int getInviter_id() {
            return inviter_id;
        }

        public void setInviter_id(int inviter_id) {
            this.inviter_id = inviter_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getInviter_code() {
            return inviter_code;
        }

        public void setInviter_code(String inviter_code) {
            this.inviter_code = inviter_code;
        }

        public String getInviter_total_amount() {
            return inviter_total_amount;
        }

        public void setInviter_total_amount(String inviter_total_amount) {
            this.inviter_total_amount = inviter_total_amount;
        }

        public int getInviter_goods_quantity() {
            return inviter_goods_quantity;
        }

        public void setInviter_goods_quantity(int inviter_goods_quantity) {
            this.inviter_goods_quantity = inviter_goods_quantity;
        }

        public String getInviter_goods_amount() {
            return inviter_goods_amount;
        }

        public void setInviter_goods_amount(String inviter_goods_amount) {
            this.inviter_goods_amount = inviter_goods_amount;
        }

        public int getInviter_state() {
            return inviter_state;
        }

        public void setInviter_state(int inviter_state) {
            this.inviter_state = inviter_state;
        }

        public int getInform_allow() {
            return inform_allow;
        }

        public void setInform_allow(int inform_allow) {
            this.inform_allow = inform_allow;
        }

        public int getIs_buylimit() {
            return is_buylimit;
        }

        public void setIs_buylimit(int is_buylimit) {
            this.is_buylimit = is_buylimit;
        }

        public String getDistribution_url() {
            return distribution_url;
        }

        public void setDistribution_url(String distribution_url) {
            this.distribution_url = distribution_url;
        }

        public int getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(int is_distribution) {
            this.is_distribution = is_distribution;
        }

        public String getDistribution_name() {
            return distribution_name;
        }

        public void setDistribution_name(String distribution_name) {
            this.distribution_name = distribution_name;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getFreeze_coupon() {
            return freeze_coupon;
        }

        public void setFreeze_coupon(String freeze_coupon) {
            this.freeze_coupon = freeze_coupon;
        }

        public int getIs_allowtalk() {
            return is_allowtalk;
        }

        public void setIs_allowtalk(int is_allowtalk) {
            this.is_allowtalk = is_allowtalk;
        }

        public int getMember_points() {
            return member_points;
        }

        public void setMember_points(int member_points) {
            this.member_points = member_points;
        }

        public int getMember_exppoints() {
            return member_exppoints;
        }

        public void setMember_exppoints(int member_exppoints) {
            this.member_exppoints = member_exppoints;
        }

        public int getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(int member_rank) {
            this.member_rank = member_rank;
        }

        public int getMember_rank_state() {
            return member_rank_state;
        }

        public void setMember_rank_state(int member_rank_state) {
            this.member_rank_state = member_rank_state;
        }

        public int getMember_rank_addtime() {
            return member_rank_addtime;
        }

        public void setMember_rank_addtime(int member_rank_addtime) {
            this.member_rank_addtime = member_rank_addtime;
        }

        public String getEther_pay() {
            return ether_pay;
        }

        public void setEther_pay(String ether_pay) {
            this.ether_pay = ether_pay;
        }

        public String getMember_email() {
            return member_email;
        }

        public void setMember_email(String member_email) {
            this.member_email = member_email;
        }

        public int getMember_emailbind() {
            return member_emailbind;
        }

        public void setMember_emailbind(int member_emailbind) {
            this.member_emailbind = member_emailbind;
        }

        public String getMember_password() {
            return member_password;
        }

        public void setMember_password(String member_password) {
            this.member_password = member_password;
        }

        public String getMember_logintime() {
            return member_logintime;
        }

        public void setMember_logintime(String member_logintime) {
            this.member_logintime = member_logintime;
        }

        /**
         * Returns the stored double unchanged. It is not converted to the String form that
         * getMember_logintime returns.
         */
        public double getMember_old_logintime() {
            return member_old_logintime;
        }

        public void setMember_old_logintime(double member_old_logintime) {
            this.member_old_logintime = member_old_logintime;
        }

        public int getMember_mobilebind() {
            return member_mobilebind;
        }

        public void setMember_mobilebind(int member_mobilebind) {
            this.member_mobilebind = member_mobilebind;
        }

        public String getMember_login_ip() {
            return member_login_ip;
        }

        public void setMember_login_ip(String member_login_ip) {
            this.member_login_ip = member_login_ip;
        }

        public String getMember_old_login_ip() {
            return member_old_login_ip;
        }

        public void setMember_old_login_ip(String member_old_login_ip) {
            this.member_old_login_ip = member_old_login_ip;
        }

        public int getMember_loginnum() {
            return member_loginnum;
        }

        public void setMember_loginnum(int member_loginnum) {
            this.member_loginnum = member_loginnum;
        }

        public String getAvailable_rc_balance() {
            return available_rc_balance;
        }

        public void setAvailable_rc_balance(String available_rc_balance) {
            this.available_rc_balance = available_rc_balance;
        }

        public String getFreeze_rc_balance() {
            return freeze_rc_balance;
        }

        public void setFreeze_rc_balance(String freeze_rc_balance) {
            this.freeze_rc_balance = freeze_rc_balance;
        }

        public String getAvailable_predeposit() {
            return available_predeposit;
        }

        public void setAvailable_predeposit(String available_predeposit) {
            this.available_predeposit = available_predeposit;
        }

        public String getFreeze_predeposit() {
            return freeze_predeposit;
        }

        public void setFreeze_predeposit(String freeze_predeposit) {
            this.freeze_predeposit = freeze_predeposit;
        }

        public int getMember_state() {
            return member_state;
        }

        public void setMember_state(int member_state) {
            this.member_state = member_state;
        }

        public String getMember_addtime() {
            return member_addtime;
        }

        public void setMember_addtime(String member_addtime) {
            this.member_addtime = member_addtime;
        }

        public int getMember_auth_state() {
            return member_auth_state;
        }

        public void setMember_auth_state(int member_auth_state) {
            this.member_auth_state = member_auth_state;
        }

        public int getMember_idcard_type() {
            return member_idcard_type;
        }

        public void setMember_idcard_type(int member_idcard_type) {
            this.member_idcard_type = member_idcard_type;
        }

        public String getMember_idcard() {
            return member_idcard;
        }

        public void setMember_idcard(String member_idcard) {
            this.member_idcard = member_idcard;
        }

        public int getMember_auth_addtime() {
            return member_auth_addtime;
        }

        public void setMember_auth_addtime(int member_auth_addtime) {
            this.member_auth_addtime = member_auth_addtime;
        }

        public int getMember_auth_idcard_type() {
            return member_auth_idcard_type;
        }

        public void setMember_auth_idcard_type(int member_auth_idcard_type) {
            this.member_auth_idcard_type = member_auth_idcard_type;
        }

        public String getMember_wxopenid() {
            return member_wxopenid;
        }

        public void setMember_wxopenid(String member_wxopenid) {
            this.member_wxopenid = member_wxopenid;
        }

        public int getMember_signin_time() {
            return member_signin_time;
        }

        public void setMember_signin_time(int member_signin_time) {
            this.member_signin_time = member_signin_time;
        }

        public int getMember_signin_days_series() {
            return member_signin_days_series;
        }

        public void setMember_signin_days_series(int member_signin_days_series) {
            this.member_signin_days_series = member_signin_days_series;
        }

        public int getMember_signin_days_total() {
            return member_signin_days_total;
        }

        public void setMember_signin_days_total(int member_signin_days_total) {
            this.member_signin_days_total = member_signin_days_total;
        }

        public int getMember_signin_days_cycle() {
            return member_signin_days_cycle;
        }

        public void setMember_signin_days_cycle(int member_signin_days_cycle) {
            this.member_signin_days_cycle = member_signin_days_cycle;
        }

        public String getMember_wxunionid() {
            return member_wxunionid;
        }

        public void setMember_wxunionid(String member_wxunionid) {
            this.member_wxunionid = member_wxunionid;
        }

        public String getMember_pay_rank_cert() {
            return member_pay_rank_cert;
        }

        public void setMember_pay_rank_cert(String member_pay_rank_cert) {
            this.member_pay_rank_cert = member_pay_rank_cert;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
