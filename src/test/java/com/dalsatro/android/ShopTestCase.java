/*
 * Base of the Robolectric screen tests. Before each test it starts a ShopServer on the port read
 * from the app's base_url string, and after each it drains the main looper and stops that server,
 * so every test works on a server state of its own. Subclasses seed or read that state through
 * server, log in with loginAsTester, build activities, and then call waitFor to idle the main
 * looper until a reply has been handled, since replies arrive on another thread. The view helpers
 * walk the view tree depth first and look only into visible subtrees.
 */
package com.dalsatro.android;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;
import shopserver.ShopState;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with the stub shop server listening on the port of the app's
 * base URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    /**
     * Set anew by startServer before each test; tests change its state() to seed data and read it
     * to check what the app sent.
     */
    protected ShopServer server;

    @Before
    public void startServer() {
        // The port comes from the base_url resource, so the app reaches this server with its own
        // configuration unchanged.
        server = ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    /**
     * The main looper is idled first: ButterKnife ignores clicks until a message it posts after
     * each click has run, so a dropped message would block the next test's clicks.
     */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Logs the seeded member "tester" in as the login screen does: a fresh server token in SpUtil.
     */
    protected ShopState.Member loginAsTester() {
        ShopState.Member tester = server.memberByName("tester");
        // newToken registers a token for the member in the server state; storing it under token
        // lets the app send it with its requests.
        SpUtil.setString("token", server.state().newToken(tester));
        SpUtil.setBoolean("isLogin", true);
        // member_id is stored as text, so member 1 becomes "1".
        SpUtil.setString("member_id", String.valueOf(tester.member_id));
        return tester;
    }

    /**
     * Replies arrive on an io thread and are handed to the main looper: idle it until the
     * condition holds, for at most ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second deadline; with the 20 ms sleep that allows about 500 passes.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each pass first runs whatever the io thread has handed to the main looper, then
            // tests the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives the io thread time to produce the reply, which idling alone
                // would not wait for.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is tested once more after the deadline, so one that became true during the
        // last sleep still passes; otherwise the assert fails.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * The texts of the shown text views under root, in layout order.
     */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view hides its whole subtree, so nothing under it is collected.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped, so blank labels do not shift the positions of the others.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are visited in index order, which gives depth-first layout order.
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Clicks the view and lets the main looper run: ButterKnife's click listeners ignore further
     * clicks until a message they post has run.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the CharSequence as text, so styled text matches too; the whole
        // text must be equal, not just contain it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The first match in depth-first order wins: with two views showing the same text, the
            // earlier child is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so isShowing is checked as well.
        assertTrue("no dialog showing", dialog != null && dialog.isShowing());
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", button);
        // Unlike tap, this does not idle the looper afterwards.
        button.performClick();
    }

    /** From now on every request to path fails (HTTP 500); the list holds the pages asked for. */
    protected List<String> failingPages(String path) {
        // A copy-on-write list, since the handler may add pages on another thread than the test
        // that reads them.
        List<String> pages = new CopyOnWriteArrayList<>();
        server.on(path, req -> {
            // The page is recorded before the throw, so failed requests still show in the list;
            // the thrown exception is what makes the request fail.
            pages.add(req.param("page"));
            throw new IllegalStateException("down");
        });
        return pages;
    }

    /** Scrolls the list to its end and, once the next page has failed, taps the footer's retry. */
    protected static void retryAFailedPage(RecyclerView list) {
        // Scrolling to the last item makes the list ask for the next page, which fails under
        // failingPages and brings up the retry footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Once the text shows, it is looked up again and its parent, the footer, is clicked, which
        // asks for the same page again.
        waitFor(() -> withText(list, "加载失败，点击重试") != null);
        ((View) withText(list, "加载失败，点击重试").getParent()).performClick();
    }
}
