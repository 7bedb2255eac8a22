/*
 * Lists the article titles inside one help category. Tapping a row opens HelpCenterThirdActivity
 * with the title and the article id as the "title" and "article_id" extras.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.HelpCenterDetail;
import com.dalsatro.android.module.home.help.third.HelpCenterThirdActivity;

public class HelpCenterSecondAdapter extends BaseQuickAdapter<HelpCenterDetail.ArticleListBean, BaseViewHolder> {
    public HelpCenterSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HelpCenterDetail.ArticleListBean item) {
        helper.setText(R.id.tv_help_name, item.getArticle_title());
        // The lambda captures this bind's item, and rebinding replaces the listener, so each tap
        // opens the article currently shown.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, HelpCenterThirdActivity.class);
            intent.putExtra("title", item.getArticle_title());
            intent.putExtra("article_id", item.getArticle_id());
            mContext.startActivity(intent);
        });
    }
}
