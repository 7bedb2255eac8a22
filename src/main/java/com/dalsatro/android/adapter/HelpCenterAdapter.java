/*
 * Lists top-level help-center categories by name. Tapping a row opens HelpCenterSecondActivity
 * with the category's name and id as the "title" and "ac_id" extras.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.HelpCenterBean;
import com.dalsatro.android.module.home.help.second.HelpCenterSecondActivity;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean.ArticleClassBean, BaseViewHolder> {
    public HelpCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HelpCenterBean.ArticleClassBean articleClass) {

        helper.setText(R.id.tv_store_classify_name, articleClass.getAc_name());

        // The listener is replaced on every bind, so a recycled row always opens the category it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the Activity from mContext takes the context BaseQuickAdapter holds for
                // the RecyclerView.
                Intent intent = new Intent(mContext,HelpCenterSecondActivity.class);
                intent.putExtra("title",articleClass.getAc_name());
                intent.putExtra("ac_id",articleClass.getAc_id());
                mContext.startActivity(intent);
            }
        });
    }
}
