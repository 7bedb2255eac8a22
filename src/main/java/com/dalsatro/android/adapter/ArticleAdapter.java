/*
 * Binds articles to rows with an HTML-rendered title, a chapter name and an author. Each row also
 * has a favourite icon that reflects the collect flag and reports taps through the base adapter's
 * child-click listener.
 */
package com.dalsatro.android.adapter;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.Article;

import com.bumptech.glide.Glide;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<Article.DataDetailBean, BaseViewHolder> {

    public boolean showFavorite = false;

    public ArticleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Article.DataDetailBean item) {

        // From Android N onward the two-argument fromHtml with legacy mode is used; older versions
        // only offer the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.article_title, Html.fromHtml(item.title,Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.article_title, Html.fromHtml(item.title));
        }

        helper.setText(R.id.article_chapter, item.chapterName);
        helper.setText(R.id.article_author, item.author);

        helper.addOnClickListener(R.id.article_favorite);
        // Both branches load an image, so a recycled row never shows the previous item's icon.
        if (item.collect) {
            Glide.with(mContext).load(R.drawable.ic_like_checked).into(((ImageView)
                    helper.getView(R.id.article_favorite)));
        } else {
            Glide.with(mContext).load(R.drawable.ic_like_normal).into(((ImageView)
                    helper.getView(R.id.article_favorite)));
        }
    }

    public void setShowFavorite(boolean showFavorite) {
        this.showFavorite = showFavorite;
    }

}
