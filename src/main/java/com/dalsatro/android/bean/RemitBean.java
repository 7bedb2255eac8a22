/*
 * Carries an uploaded file's name and path, together with a single cert String and a list of cert
 * URLs. Each is a public field with a plain accessor pair. Nothing here links the single cert
 * value to the URL list or checks that the path exists.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class RemitBean {

    public String file_name;
    public String file_path;
    public String member_pay_rank_cert;
    /**
     * Null until set. The setter keeps the caller's list reference, so an empty list and null
     * remain distinct states for callers to handle.
     */
    public List<String> member_pay_rank_cert_url;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getMember_pay_rank_cert() {
        return member_pay_rank_cert;
    }

    public void setMember_pay_rank_cert(String member_pay_rank_cert) {
        this.member_pay_rank_cert = member_pay_rank_cert;
    }

    public List<String> getMember_pay_rank_cert_url() {
        return member_pay_rank_cert_url;
    }

    public void setMember_pay_rank_cert_url(List<String> member_pay_rank_cert_url) {
        this.member_pay_rank_cert_url = member_pay_rank_cert_url;
    }
}
