/*
 * Holds two strings, both readable as public fields or through getters.
 */
package com.dalsatro.android.bean;

/**
 * One agreement document: its title and HTML content.
 */
public class UserAgreement {
    public String doc_title;
    public String doc_content;

    public String getDoc_title() {
        return doc_title;
    }

    public String getDoc_content() {
        return doc_content;
    }
}
