/*
 * Binds one review row per GoodsevallistBean: the reviewer's name, time and text, the reviewed
 * goods' name and price, and the avatar and goods image loaded through Glide. Each row also holds
 * a nested three-column grid of review photos. The bean's comma-separated image string is split
 * into URLs and given to a new EvaluateImageAdapter, or the grid is hidden when that string is
 * empty.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.EvaluateListDtaBean;
import com.dalsatro.android.widget.GridSpacingItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListDtaBean.GoodsevallistBean, BaseViewHolder> {

    public Context context;
    private static final String TAG = "EvaluateListAdapter";

    public EvaluateListAdapter(int layoutResId, @Nullable List<EvaluateListDtaBean.GoodsevallistBean> data, Context context) {
        super(R.layout.item_evaluate_list, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EvaluateListDtaBean.GoodsevallistBean bean) {
        // Appending "" turns each getter result into a String, so a null value shows as the text
        // "null".
        helper.setText(R.id.text_name, bean.getGeval_frommembername() + "");
        helper.setText(R.id.text_time, bean.getGeval_addtime() + "");
        helper.setText(R.id.text_content, bean.getGeval_content() + "");
        helper.setText(R.id.text_goods_name, bean.getGeval_goodsname() + "");
        helper.setText(R.id.text_goods_price, "￥" + bean.getGeval_goodsprice() + "");
        //头像
        ImageView img_people = helper.getView(R.id.img_people);
        Glide.with(context).load(bean.getGeval_frommemberavatar()).into(img_people);
        //商品图片
        ImageView img_goods = helper.getView(R.id.img_pic);
        Glide.with(context).load(bean.getGeval_goodsimage()).into(img_goods);
        //评价图片
        RecyclerView recycler_evaluate = helper.getView(R.id.recycler_evaluate);
        // A new GridLayoutManager is set on every bind and replaces the one a recycled row already
        // had.
        recycler_evaluate.setLayoutManager(new GridLayoutManager(mContext, 3));
        // recycled rows already carry the spacing decoration
        if (recycler_evaluate.getItemDecorationCount() == 0) {
            // The span count of 3 must match the GridLayoutManager's 3 columns. Adding the
            // decoration on every rebind would stack the spacing once more each time.
            recycler_evaluate.addItemDecoration(
                    new GridSpacingItemDecoration(
                            3,
                            mContext.getResources().getDimensionPixelSize(R.dimen.dp_12), true
                    )
            );
        }
        String image_url = bean.getGeval_image_url();
        // TextUtils.isEmpty is true for both null and "", so either one hides the grid.
        if (TextUtils.isEmpty(image_url)) {
            Log.i(TAG, "convert: " + bean.getGeval_image_url());
            recycler_evaluate.setVisibility(View.GONE);
        } else {
            recycler_evaluate.setVisibility(View.VISIBLE);
            // For example, "a.jpg,b.jpg" gives two cells. String.split drops trailing empty
            // pieces, so "a.jpg," gives one cell, but "a,,b" keeps an empty URL in the middle.
            String[] split = image_url.split(",");
            List<String> imageList = new ArrayList<>();
            for (String s : split) {
                imageList.add(s);
            }
            // A fresh adapter on each bind means a recycled row never shows the previous review's
            // photos.
            recycler_evaluate.setAdapter(new EvaluateImageAdapter(imageList));
        }
    }

    /**
     * Each item is one image URL taken from the split review string. As an inner class, it keeps a
     * reference to the enclosing adapter.
     */
    public class EvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EvaluateImageAdapter(@Nullable List<String> data) {
            super(R.layout.comment_pic, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String s) {
            ImageView img = helper.getView(R.id.iv_comment_pic);
            // RoundedCorners takes its radius in pixels, so the corners are 6 px whatever the
            // screen density.
            Glide.with(mContext).load(s).apply(RequestOptions.bitmapTransform(new RoundedCorners(6))).into(img);
        }
    }
}
