/*
 * Renders product reviews with nickname, text, date, avatar and a three-column grid of review
 * photos. Tapping a photo opens a full-screen preview of that review's photos, starting at the
 * tapped one. One spacing decoration is shared by every row's grid, and each bind gives the row a
 * new photo adapter.
 */
package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.AllCommentBean;
import com.dalsatro.android.util.Util;
import com.dalsatro.android.widget.GridSpacingItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AllCommentAdapter extends BaseQuickAdapter<AllCommentBean.GoodsEvalListBean, BaseViewHolder> {

    /**
     * Shared by the grids of all rows; it is built once with three columns and a 12dp gap.
     */
    public GridSpacingItemDecoration spacingDecoration;

    public AllCommentAdapter() {
        super(R.layout.item_comment);
        if (spacingDecoration == null) {
            spacingDecoration = new GridSpacingItemDecoration(3,
                    Util.getApplication().getResources().getDimensionPixelSize(
                            R.dimen.dp_12), true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllCommentBean.GoodsEvalListBean item) {

        helper.setText(R.id.tv_nickname, item.getGeval_frommembername());
        helper.setText(R.id.tv_comment_desc, item.getGeval_content());
        // The add time is in seconds. Multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so a large seconds value cannot overflow int before it is formatted as
        // year-month-day.
        helper.setText(R.id.tv_comment_time, TimeUtils.millis2String(item.getGeval_addtime() * 1000L, "yyyy-MM-dd"));
        Glide.with(mContext).load(item.getMember_avatar()).into((CircleImageView) helper.getView(R.id.iv_portrait));

        RecyclerView recyclerView = helper.getView(R.id.recycler_comment_pics);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Removing before adding stops a recycled RecyclerView from holding the shared decoration
        // twice, which would double the spacing.
        recyclerView.removeItemDecoration(spacingDecoration);
        recyclerView.addItemDecoration(spacingDecoration);

        // the image field is only shown when it arrives as a list
        if (item.getGeval_image() instanceof List) {
            recyclerView.setAdapter(new CommentPicAdapter(((List) item.getGeval_image())));
        } else {
            // A value that is not a list, such as a plain string or null, binds an adapter with no
            // data, so the grid stays empty.
            recyclerView.setAdapter(new CommentPicAdapter(null));
        }

    }

    public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * This is the same list the adapter displays, kept so the preview receives every photo of
         * this review.
         */
        public List<String> pics;

        public CommentPicAdapter(@Nullable List<String> data) {
            super(R.layout.comment_pic, data);
            this.pics = data;
        }

        @Override
        public void convert(@NonNull final BaseViewHolder helper, String item) {
            Glide.with(mContext).load(item)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                    .into((ImageView) helper.getView(R.id.iv_comment_pic));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's layout position becomes the preview's starting index, so
                    // the third thumbnail opens at index 2; the download button is hidden.
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(helper.getLayoutPosition())
                            .setImageList(pics)
                            .setShowDownButton(false)
                            .start();
                }
            });
        }

    }
}
