/*
 * Wraps a list of article classes, each only a string ac_id and an ac_name, with plain getters and
 * no nesting below them.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class HelpCenterBean {

    public List<ArticleClassBean> article_class;

    public List<ArticleClassBean> getArticle_class() {
        return article_class;
    }

    public static class ArticleClassBean {

        public String ac_id;
        public String ac_name;

        public String getAc_id() {
            return ac_id;
        }

        public String getAc_name() {
            return ac_name;
        }
    }
}
