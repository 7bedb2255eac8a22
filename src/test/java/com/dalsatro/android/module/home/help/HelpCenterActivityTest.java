/*
 * Walks the help center's three levels in order. HelpCenterActivity lists article classes, and a
 * tapped class starts HelpCenterSecondActivity with that class's article titles. A tapped title
 * starts HelpCenterThirdActivity, which shows the title and loads the article body into a WebView.
 * Each level is built from the Intent the previous one started, so the extras it carries select
 * the next screen's data.
 */
package com.dalsatro.android.module.home.help;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.home.help.second.HelpCenterSecondActivity;
import com.dalsatro.android.module.home.help.third.HelpCenterThirdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpCenterActivityTest extends ShopTestCase {

    @Test
    public void classesThenTheirArticleTitlesThenOneArticle() {
        HelpCenterActivity classes = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // Two classes come back from the server, and waiting on the adapter size keeps the
        // assertions from running against an empty list.
        waitFor(() -> classes.helpAdapter.getData().size() == 2);
        assertEquals("文章分类", classes.tvTitle.getText().toString());
        assertEquals(Arrays.asList("新手指南", "售后服务"), texts(classes.recyclerHelp));
        classes.recyclerHelp.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toTitles = shadowOf(classes).getNextStartedActivity();
        assertEquals(HelpCenterSecondActivity.class.getName(), toTitles.getComponent().getClassName());

        HelpCenterSecondActivity titles = Robolectric.buildActivity(HelpCenterSecondActivity.class, toTitles).setup().get();
        waitFor(() -> titles.adapter.getData().size() == 2);
        // The second screen's title is the class tapped at position 0, carried over in the Intent.
        assertEquals("新手指南", titles.tvTitle.getText().toString());
        assertEquals(Arrays.asList("如何注册", "如何下单"), texts(titles.recyclerHelp));
        titles.recyclerHelp.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toArticle = shadowOf(titles).getNextStartedActivity();
        assertEquals(HelpCenterThirdActivity.class.getName(), toArticle.getComponent().getClassName());

        HelpCenterThirdActivity article = Robolectric.buildActivity(HelpCenterThirdActivity.class, toArticle).setup().get();
        // The title is asserted before any wait, so it must come from the Intent rather than from
        // a network reply.
        assertEquals("如何下单", article.tvTitle.getText().toString());
        // The body arrives later through loadDataWithBaseURL, which the WebView shadow records;
        // finding a phrase from the chosen article in it ties the page to the tapped title.
        waitFor(() -> shadowOf(article.webview).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(article.webview).getLastLoadDataWithBaseURL().data.contains("加入购物车后去结算"));
    }
}
