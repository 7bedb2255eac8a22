/*
 * Wraps a list of articles, each with a string id, a title and full content in one string, so the
 * list already holds every article's body.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class HelpCenterDetail {

    public List<ArticleListBean> article_list;

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public static class ArticleListBean {

        public String article_id;
        public String article_title;
        public String article_content;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_content() {
            return article_content;
        }
    }
}
