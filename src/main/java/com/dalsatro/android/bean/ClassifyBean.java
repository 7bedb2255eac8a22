/*
 * Goods classes nest through child, which reuses ClassListBean, so the same type serves every
 * level and the tree can be walked recursively.
 */
package com.dalsatro.android.bean;

import java.util.List;

/**
 * The goods classes (api/Goodsclass/index): the top classes, each with its child classes.
 */
public class ClassifyBean {

    public List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public static class ClassListBean {

        public String gc_id;
        public String gc_name;
        public String image;
        /**
         * Stays null when not filled, which is where a walk over the tree ends.
         */
        public List<ClassListBean> child;

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getImage() {
            return image;
        }

        public List<ClassListBean> getChild() {
            return child;
        }
    }
}
