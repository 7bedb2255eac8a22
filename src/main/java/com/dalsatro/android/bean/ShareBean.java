/*
 * Pairs a title with an int id, both set through the constructor; the fields stay public.
 */
package com.dalsatro.android.bean;

public class ShareBean {

    public String title;
    public int id;

    public ShareBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
