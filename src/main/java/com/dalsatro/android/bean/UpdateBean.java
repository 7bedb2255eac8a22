/*
 * Holds an app update offer: version_code and version_name, the download url, the content text and
 * the isforce flag, each returned as is by its getter.
 */
package com.dalsatro.android.bean;

public class UpdateBean {

    public int version_code;
    public String version_name;
    public String url;
    public String content;
    public int isforce;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getIsforce() {
        return isforce;
    }
}
