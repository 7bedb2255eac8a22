/*
 * Holds a file name and a file path, both as strings, with plain getters.
 */
package com.dalsatro.android.bean;

public class AuthImageBean {

    public String file_name;
    public String file_path;

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }
}
