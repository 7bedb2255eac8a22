/*
 * Checks the search screen and the goods list it leads to. Hot keys and search history load on
 * open, and submitting a keyword starts the classify list with it as search_key. That list filters
 * the goods, shows the keyword and makes the server log it.
 */
package com.dalsatro.android.module.search;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends ShopTestCase {

    @Test
    public void showsHotKeysAndHistoryAndAKeywordOpensTheGoodsListThatSendsIt() {
        loginAsTester();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Two hot keys and one history entry load for the logged-in member, and both lists start
        // with the same word.
        waitFor(() -> search.hotAdapter.getData().size() == 2 && search.historyAdapter.getData().size() == 1);
        assertEquals("苹果", search.hotAdapter.getData().get(0));
        assertEquals("苹果", search.historyAdapter.getData().get(0));

        search.etSearch.setText("手机");
        search.findViewById(com.dalsatro.android.R.id.tv_search_submit).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ClassifyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("手机", next.getStringExtra("search_key"));

        ClassifyDetailActivity list = Robolectric.buildActivity(ClassifyDetailActivity.class, next).setup().get();
        waitFor(() -> !list.adapter.getData().isEmpty());
        assertEquals(1, list.adapter.getData().size());
        assertEquals("智能手机 X1 64G", list.adapter.getData().get(0).getGoods_name());
        assertEquals("手机", list.tvSearch.getText().toString());
        // The newest search log entry is the last one in the list.
        assertEquals("手机", server.state().search_logs.get(server.state().search_logs.size() - 1).keyword);
    }
}
