/*
 * Only nests a holder with title, chapter name, author and a collect flag, with no accessors.
 */
package com.dalsatro.android.bean;

public class Article {

    public static class DataDetailBean {

        public String title;
        public String chapterName;
        public String author;
        public boolean collect;
    }
}
