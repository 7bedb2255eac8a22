package com.dalsatro.android.common;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5ActivityTest extends ShopTestCase {

    @Test
    public void opensTheUrlUnderItsTitleAndBackGoesBackInThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "http://127.0.0.1/h5/news?deviceType=Android").putExtra("title", "资讯");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("资讯", page.tvTitle.getText().toString());
        assertEquals("http://127.0.0.1/h5/news?deviceType=Android", shadowOf(page.webview).getLastLoadedUrl());

        // the page, then a link followed in it
        shadowOf(page.webview).pushEntryToHistory("http://127.0.0.1/h5/news?deviceType=Android");
        shadowOf(page.webview).pushEntryToHistory("http://127.0.0.1/h5/news/1");
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webview).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
