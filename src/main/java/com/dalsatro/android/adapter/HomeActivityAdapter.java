/*
 * Shows home-floor advert images and sends a tap to a screen chosen by adv_type. For most types,
 * adv_typedate carries the target id or URL, passed under a key that matches the screen. Unmatched
 * types fall back to a web page.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.HomeBannerAds;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;
import com.dalsatro.android.module.home.business.ZenbeNiaActivity;
import com.dalsatro.android.module.home.help.second.HelpCenterSecondActivity;
import com.dalsatro.android.module.store.StoreActivity;

import com.bumptech.glide.Glide;

public class HomeActivityAdapter extends BaseQuickAdapter<HomeBannerAds.FloorAdsBean, BaseViewHolder> {
    public HomeActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBannerAds.FloorAdsBean item) {
        // Only the image is bound. The advert title is used only as an extra for some targets.
        Glide.with(mContext).load(item.getAdv_code())
                .into((ImageView) helper.getView(R.id.iv_item_activity));
        helper.itemView.setOnClickListener(view -> {
            // Putting the constant first makes a null adv_type fail every comparison instead of
            // throwing, so it falls through to the web-page branch.
            if ("goods".equals(item.getAdv_type())) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // For goods, adv_typedate is passed as the "goods_id" extra; the next branches
                // pass it as "store_id", "ac_id" and "gc_id".
                intent.putExtra("goods_id", item.getAdv_typedate());
                mContext.startActivity(intent);

            } else if ("store".equals(item.getAdv_type())) {
                Intent intent = new Intent(mContext, StoreActivity.class);
                intent.putExtra("store_id", item.getAdv_typedate());
                mContext.startActivity(intent);

            } else if ("article".equals(item.getAdv_type())) {
                Intent intent = new Intent(mContext, HelpCenterSecondActivity.class);
                intent.putExtra("ac_id", item.getAdv_typedate());
                intent.putExtra("title", item.getAdv_title());
                mContext.startActivity(intent);

            } else if ("goodsclass".equals(item.getAdv_type())) {
                Intent intent = new Intent(mContext, ClassifyDetailActivity.class);
                intent.putExtra("gc_id", item.getAdv_typedate());
                mContext.startActivity(intent);

            } else if ("url".equals(item.getAdv_type()) && "1".equals(item.getApp_ids())) {
                Intent intent = new Intent(mContext, ZenbeNiaActivity.class);
                mContext.startActivity(intent);

            } else {
                Intent intent = new Intent(mContext, H5Activity.class);
                // The platform marker is appended as a query. For example, an adv_typedate of
                // "p/index" becomes "p/index?deviceType=Android".
                intent.putExtra("url", item.getAdv_typedate() + "?deviceType=Android");
                intent.putExtra("title", item.getAdv_title());
                mContext.startActivity(intent);
            }

        });

    }
}
