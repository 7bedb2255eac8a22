/*
 * Wraps a list of invoice records; only the item class is Serializable, so a single invoice can be
 * put into an Intent or Bundle while the wrapper cannot.
 */
package com.dalsatro.android.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceBean {

    public List<InvoiceListBean> invoice_list;

    public List<InvoiceListBean> getInvoice_list() {
        return invoice_list;
    }

    /**
     * All fields are strings or an int, so default Java serialization covers it; a new field must
     * also be Serializable to keep that working.
     */
    public static class InvoiceListBean implements Serializable {

        public String invoice_id;
        public int invoice_state;
        public String invoice_title;
        public String invoice_code;
        public String invoice_company;
        public String invoice_company_code;

        public String getInvoice_id() {
            return invoice_id;
        }

        public int getInvoice_state() {
            return invoice_state;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public String getInvoice_company() {
            return invoice_company;
        }

        public String getInvoice_company_code() {
            return invoice_company_code;
        }
    }
}
