/*
 * Holds a list of store classes, each an id and a name kept as strings.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class PelleZaBean {

    public List<StoreClassBean> store_class;

    public List<StoreClassBean> getStore_class() {
        return store_class;
    }

    public static class StoreClassBean {

        /**
         * sc_id is text, so it is compared and sent as a string.
         */
        public String sc_id;
        public String sc_name;

        public String getSc_id() {
            return sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }
    }
}
