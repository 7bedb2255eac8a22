/*
 * One spec group: a title and its options, each option an id and a name, both strings.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class ProductSpecs {

    public String title;
    public List<SpecsBean> list;

    public String getTitle() {
        return title;
    }

    public List<SpecsBean> getList() {
        return list;
    }

    public static class SpecsBean {

        /**
         * This id is what goes into a spec combination key.
         */
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
