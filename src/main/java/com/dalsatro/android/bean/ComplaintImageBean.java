/*
 * Holds one file name string for a complaint image, with a getter.
 */
package com.dalsatro.android.bean;

public class ComplaintImageBean {

    public String file_name;

    public String getFile_name() {
        return file_name;
    }
}
