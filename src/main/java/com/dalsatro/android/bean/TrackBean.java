/*
 * Plain holder for a shipment's tracking reply. It carries the recipient block (rec_inf), the
 * courier name and waybill number, and the list of delivery steps. Every field is public and is
 * also returned unchanged by its getter.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class TrackBean {

    /**
     * Who receives the parcel: name, phone, address and an img string, all taken as given.
     */
    public RecInfBean rec_inf;
    public String express_name;
    public String shipping_code;
    /**
     * May be null or empty when the reply has no steps. Its order is whatever the reply sends,
     * since nothing here sorts it.
     */
    public List<DeliverInfoBean> deliver_info;

    public RecInfBean getRec_inf() {
        return rec_inf;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public List<DeliverInfoBean> getDeliver_info() {
        return deliver_info;
    }

    public static class RecInfBean {

        public String recname;
        public String rectel;
        public String recaddr;
        public String img;

        public String getRecname() {
            return recname;
        }

        public String getRectel() {
            return rectel;
        }

        public String getRecaddr() {
            return recaddr;
        }

        public String getImg() {
            return img;
        }
    }

    /** One delivery step: what happened (context) and when (time). */
    public static class DeliverInfoBean {

        public String time;
        public String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
