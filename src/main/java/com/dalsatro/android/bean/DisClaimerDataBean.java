/*
 * Holds one article content string, returned as is by its getter.
 */
package com.dalsatro.android.bean;

public class DisClaimerDataBean {

    public String article_content;

    public String getArticle_content() {
        return article_content;
    }
}
