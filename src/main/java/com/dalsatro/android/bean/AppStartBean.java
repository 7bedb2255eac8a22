/*
 * Holds an int type value beside one picture address and one video address; nothing here ties the
 * type to either address.
 */
package com.dalsatro.android.bean;

public class AppStartBean {

    public int video_picture_type;
    public String start_picone;
    public String start_videoone;

    public int getVideo_picture_type() {
        return video_picture_type;
    }

    public String getStart_picone() {
        return start_picone;
    }

    public String getStart_videoone() {
        return start_videoone;
    }
}
