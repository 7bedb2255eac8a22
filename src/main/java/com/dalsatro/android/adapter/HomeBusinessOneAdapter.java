/*
 * Shows a list of banner ads as images in a RecyclerView and turns a tap on each ad into a screen
 * launch chosen by the ad's type. onCreateViewHolder inflates item_home_business_one, and the
 * ViewHolder binds its ImageView through ButterKnife. onBindViewHolder then loads the ad's
 * adv_code into that view with Glide and attaches the click handler. The list passed to the
 * constructor is kept by reference, so changes the caller makes to it show up only after the
 * adapter is notified.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.dalsatro.android.R;
import com.dalsatro.android.bean.HomeBannerAds;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;
import com.dalsatro.android.module.home.business.ZenbeNiaActivity;
import com.dalsatro.android.module.home.help.second.HelpCenterSecondActivity;
import com.dalsatro.android.module.store.StoreActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeBusinessOneAdapter extends RecyclerView.Adapter<HomeBusinessOneAdapter.ViewHolder> {
    public Context context;

    /**
     * Must not be null. getItemCount returns its size, and each bound position indexes into it.
     */
    public List<HomeBannerAds.SelectedAdsBean> adsList;

    public HomeBusinessOneAdapter(Context context, List<HomeBannerAds.SelectedAdsBean> adsList) {
        this.context = context;
        this.adsList = adsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_business_one, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final HomeBannerAds.SelectedAdsBean bean = adsList.get(position);
        // adv_code is used as the image source that Glide loads.
        Glide.with(context).load(bean.getAdv_code()).into(viewHolder.ivItemBusinessOne);
        viewHolder.itemView.setOnClickListener(v -> {
            // Each type is checked by calling equals on the literal, so a null adv_type matches no
            // branch and falls through to the web-page case. Example: adv_type "store" with
            // adv_typedate "12" starts StoreActivity with store_id "12".
            if ("goods".equals(bean.getAdv_type())) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("goods_id",bean.getAdv_typedate());
                context.startActivity(intent);
            } else if ("store".equals(bean.getAdv_type())) {
                Intent intent = new Intent(context, StoreActivity.class);
                intent.putExtra("store_id",bean.getAdv_typedate());
                context.startActivity(intent);
            } else if ("article".equals(bean.getAdv_type())) {
                // Article ads pass both the id and the ad title, because HelpCenterSecondActivity
                // receives "ac_id" and "title".
                Intent intent = new Intent(context, HelpCenterSecondActivity.class);
                intent.putExtra("ac_id",bean.getAdv_typedate());
                intent.putExtra("title",bean.getAdv_title());
                context.startActivity(intent);
            } else if ("goodsclass".equals(bean.getAdv_type())) {
                Intent intent = new Intent(context, ClassifyDetailActivity.class);
                intent.putExtra("gc_id",bean.getAdv_typedate());
                context.startActivity(intent);
            } else if ("url".equals(bean.getAdv_type()) && "1".equals(bean.getApp_ids())) {
                Intent intent = new Intent(context, ZenbeNiaActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, H5Activity.class);
                // adv_typedate is treated as the page address, and the device suffix is appended
                // to it. Example: "a/b" becomes "a/b?deviceType=Android".
                intent.putExtra("url",bean.getAdv_typedate()+"?deviceType=Android");
                intent.putExtra("title",bean.getAdv_title());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adsList.size();
    }

    /**
     * The ButterKnife.bind call in the constructor fills ivItemBusinessOne, so the field is set
     * before onBindViewHolder uses it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_business_one)
        public ImageView ivItemBusinessOne;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
