/*
 * Seeds the fake shop server with evaluations of one received order, opens the member's evaluation
 * list, and checks paging, row text, the picture strip and the link to orders still to evaluate. A
 * second test makes the list endpoint fail and checks that a retry asks for the same page again.
 * The server state and preferences are filled before the activity is built because the first page
 * is requested during setup.
 */
package com.dalsatro.android.module.evaluate.evaluatelist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EvaluateListListActivityTest extends ShopTestCase {

    /** Six evaluations of the received order's line; the newest has two pictures. */
    private void addSixEvaluations() {
        for (int i = 1; i <= 6; i++) {
            ShopState.Evaluation e = new ShopState.Evaluation();
            e.geval_id = i;
            e.geval_orderid = 4;
            e.geval_ordergoodsid = 4;
            e.geval_goodsid = 2;
            e.geval_frommemberid = 1;
            e.geval_scores = 5;
            e.geval_content = "评价" + i;
            // Only evaluation 6 has images, as a comma-separated pair of names, and the rest have
            // an empty string, so only the newest row should show a picture strip.
            e.geval_image = i == 6 ? "evaluate_1.jpg,evaluate_2.jpg" : "";
            // Add times rise with the id, so newest-first order puts evaluation 6 at the top, as
            // the check on "评价6" expects.
            e.geval_addtime = 1700003000L + i;
            server.state().evaluations.add(e);
        }
    }

    @Test
    public void showsMyEvaluationsWithPicturesFiveAPageAndOpensTheToEvaluateOrders() {
        loginAsTester();
        SpUtil.setString("username", "tester");
        addSixEvaluations();

        EvaluateListListActivity activity = Robolectric.buildActivity(EvaluateListListActivity.class).setup().get();
        // The adapter fills after the first request answers, so the test waits for at least five
        // rows and then asserts exactly five, which catches a first page that brought all six.
        waitFor(() -> activity.adapter.getData().size() >= 5);

        assertEquals(5, activity.adapter.getData().size());
        assertEquals("评价6", activity.adapter.getData().get(0).getGeval_content());
        assertEquals("tester", activity.text_name.getText().toString());
        // The first row's view exists only after layout, which the wait above allowed.
        View first = activity.recyclerview_complaint.getLayoutManager().findViewByPosition(0);
        assertTrue(texts(first).contains("海南香蕉 3斤"));
        assertTrue(texts(first).contains("评价6"));
        RecyclerView pictures = first.findViewById(R.id.recycler_evaluate);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(2, pictures.getAdapter().getItemCount());

        tap(activity.text_evaluate);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());
        // The test pins the value 4 that the screen passes as fragmentId when it opens the order
        // list.
        assertEquals(4, started.getIntExtra("fragmentId", 0));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        addSixEvaluations();
        EvaluateListListActivity activity = Robolectric.buildActivity(EvaluateListListActivity.class).setup().get();
        waitFor(() -> activity.adapter.getData().size() == 5);
        // From here each request to this endpoint fails, and pages collects its page value. After
        // the next page is asked for and then retried, the list reads "2", "2", so the retry
        // repeats the failed page instead of moving on to 3.
        List<String> pages = failingPages("api/Memberevaluate/get_goodsevallist");
        retryAFailedPage(activity.recyclerview_complaint);
        waitFor(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
