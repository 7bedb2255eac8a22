/*
 * Holds a list of stores, each with an id, a name, an avatar and two counters kept as strings.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class PelleZaDetail {

    public List<StoreListBean> store_list;

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public static class StoreListBean {

        public String store_id;
        public String store_name;
        public String store_avatar;
        /**
         * store_collect and store_sales are strings, so sorting or summing them needs a numeric
         * parse first. An empty or non-numeric value would make that parse throw.
         */
        public String store_collect;
        public String store_sales;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_collect() {
            return store_collect;
        }

        public String getStore_sales() {
            return store_sales;
        }
    }
}
