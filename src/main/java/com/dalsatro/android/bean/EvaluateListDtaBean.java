/*
 * Wraps a list of evaluations joined with goods data: author name and avatar, time, text, goods
 * name, price and image, and one image address for the evaluation.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class EvaluateListDtaBean {

    public List<GoodsevallistBean> goodsevallist;

    public List<GoodsevallistBean> getGoodsevallist() {
        return goodsevallist;
    }

    public static class GoodsevallistBean {

        public String geval_frommembername;
        /**
         * Here the add time is a string, while AllCommentBean keeps geval_addtime as a long; code
         * moving between the two must convert.
         */
        public String geval_addtime;
        public String geval_content;
        public String geval_goodsname;
        public String geval_goodsprice;
        public String geval_frommemberavatar;
        public String geval_goodsimage;
        /**
         * A single string, unlike AllCommentBean's geval_image, which is an untyped Object.
         */
        public String geval_image_url;

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_addtime() {
            return geval_addtime;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public String getGeval_goodsname() {
            return geval_goodsname;
        }

        public String getGeval_goodsprice() {
            return geval_goodsprice;
        }

        public String getGeval_frommemberavatar() {
            return geval_frommemberavatar;
        }

        public String getGeval_goodsimage() {
            return geval_goodsimage;
        }

        public String getGeval_image_url() {
            return geval_image_url;
        }
    }
}
