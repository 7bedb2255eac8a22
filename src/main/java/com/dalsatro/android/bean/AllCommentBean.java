/*
 * Wraps a list of goods evaluations, each with author name, text, a numeric add time, an avatar
 * and an image field whose type varies.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class AllCommentBean {

    public List<GoodsEvalListBean> goods_eval_list;

    public List<GoodsEvalListBean> getGoods_eval_list() {
        return goods_eval_list;
    }

    public static class GoodsEvalListBean {

        public String geval_frommembername;
        public String geval_content;
        /**
         * A long, unlike the string add time in EvaluateListDtaBean, so it needs formatting before
         * display.
         */
        public long geval_addtime;
        public String member_avatar;
        /**
         * A list of image URLs when the evaluation has images, otherwise some other value.
         */
        public Object geval_image;

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public long getGeval_addtime() {
            return geval_addtime;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        /**
         * Returns Object; callers must check its type, such as instanceof List, before casting.
         */
        public Object getGeval_image() {
            return geval_image;
        }
    }
}
