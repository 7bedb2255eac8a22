/*
 * Exercises PosterActivity's invite code. Once logged in, the code loads into the poster, and the
 * copy icon puts it on the clipboard. The share popup's rows either copy a register link or try an
 * external share, which fails here. The helpers read the clipboard back and tap popup rows
 * directly, and a second case shows that nothing useful is copied while logged out.
 */
package com.dalsatro.android.module.home.poster;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PosterActivityTest extends ShopTestCase {

    static String clipboard(PosterActivity poster) {
        ClipboardManager clipboard = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was ever copied, which lets the logged-out case tell "no copy"
        // apart from an empty string being copied.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** Taps the share row at item, laying the popup's list out first (it may not be showing). */
    static void share(PosterActivity poster, int item) {
        RecyclerView items = poster.sharePopup.getContentView().findViewById(R.id.share_recycler);
        // The popup's list may never have been laid out, and so has no children to tap; measuring
        // it exactly 1080 px wide with an unspecified height lets every row take its natural size.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        // item is a child index, which matches the adapter position only because the rows are laid
        // out from the top with nothing scrolled.
        tap(items.getChildAt(item));
    }

    @Test
    public void thePosterShowsTheInviteCodeWhichCanBeCopiedOrShared() {
        loginAsTester();
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        waitFor(() -> "TEST01".equals(poster.text_invite_code.getText().toString()));
        assertEquals("您的专属邀请码", poster.text_name.getText().toString()); // the tester has a nickname

        tap(poster.img_copy);
        // The clipboard is read straight after the tap, so the copy has to happen within the click
        // itself.
        assertEquals("TEST01", clipboard(poster));
        assertEquals("邀请码已复制到剪切板", ShadowToast.getTextOfLatestToast());

        tap(poster.text_share);
        assertTrue(poster.sharePopup.isShowing());
        share(poster, 2);
        // Row 2 copies a link that ends with the invite code, so this check depends on the code
        // having loaded above.
        assertEquals("http://mall.example/h5/#/home/appregister?inviteid=TEST01", clipboard(poster));
        share(poster, 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("分享失败")); // the share stand-in never reaches WeChat
        poster.sharePopup.getContentView().findViewById(R.id.btn_share_cancel).performClick();
        assertFalse(poster.sharePopup.isShowing());
    }

    @Test
    public void loggedOutNothingIsCopied() {
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        tap(poster.img_copy);
        // While logged out, the copy icon leaves the clipboard untouched, so clipboard returns
        // null.
        assertEquals(null, clipboard(poster));
        share(poster, 2);
        // Row 2 still copies while logged out, but with no invite code loaded the copied text is
        // empty rather than absent.
        assertEquals("", clipboard(poster));
    }
}
