/*
 * Opens the publish-evaluation screen with the extras the order lists pass for received order 4,
 * then drives its ratings, text box and photo picker against the fake server. The first test
 * uploads two photos, deletes the first, submits, and checks the stored goods score, the three
 * store scores, the single remaining image name and the order's evaluated flag. The second submits
 * without a goods rating and checks that the server's refusal leaves the screen open and stores
 * nothing. Photos are picked one at a time, waiting for each upload, so the server names follow
 * pick order.
 */
package com.dalsatro.android.module.evaluate.evaluatemanager;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.OrderListDataBean.OrderGroupListBean.OrderListBean;
import com.dalsatro.android.module.aftersale.Picks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EvaluateNewPublishActivityTest extends ShopTestCase {

    /** As the order lists start it for the received order 4 (one line: goods 2). */
    private static Intent evaluateOrder4() {
        OrderListBean order = new OrderListBean();
        order.order_id = 4;
        order.store_name = "鲜果小铺";
        return new Intent(RuntimeEnvironment.getApplication(), EvaluateNewPublishActivity.class)
                .putExtra("order_details", order)
                .putExtra("order_id", 4)
                .putExtra("goods_id", 2)
                .putExtra("goodsname", "海南香蕉 3斤")
                .putExtra("goodsurl", "")
                .putExtra("store_name", "鲜果小铺");
    }

    @Test
    public void ratesCommentsAndSubmitsOnlyThePhotosStillShown() throws Exception {
        loginAsTester();
        // The store name is shown straight from the intent, so it can be checked before any
        // request answers.
        EvaluateNewPublishActivity activity = Robolectric.buildActivity(EvaluateNewPublishActivity.class, evaluateOrder4()).setup().get();
        assertEquals("鲜果小铺", activity.text_store_name.getText().toString());

        // ratingbar is the goods score, stored as geval_scores; the other three bars are stored as
        // store_desccredit, store_servicecredit and store_deliverycredit, as the checks below pair
        // them.
        activity.ratingbar.setRating(4);
        activity.rat_miaosu.setRating(5);
        activity.rat_fuwu.setRating(3);
        activity.rat_wuliu.setRating(2);
        activity.ed_evaluate.setText("很新鲜");
        Picks.photo(activity, activity.img_complaint, "a.jpg");
        // fileNames grows only when the upload answer arrives, so each wait must finish before the
        // next pick, or the two names could land out of order.
        waitFor(() -> activity.fileNames.size() == 1);
        Picks.photo(activity, activity.img_complaint, "b.jpg");
        waitFor(() -> activity.fileNames.size() == 2);
        // Both photos reached the server even though one is removed later, because removing a
        // photo only changes what is submitted.
        assertEquals(2, server.state().uploads.size());

        // the first photo is removed before submitting
        waitFor(() -> activity.recycler_complaint.getLayoutManager().findViewByPosition(0) != null);
        tap(activity.recycler_complaint.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_image_delete));
        // The delete drops the row from the image adapter at once, with no server call, so no wait
        // is needed here.
        assertEquals(1, activity.imageAdapter.getData().size());

        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ShopState.Evaluation e = server.state().evaluations.get(0);
        assertEquals(4, e.geval_orderid);
        assertEquals(4, e.geval_ordergoodsid);
        assertEquals(4, e.geval_scores);
        assertEquals("很新鲜", e.geval_content);
        // After the delete, fileNames.get(0) is the second upload's name, evaluate_2.jpg, so the
        // delete also removed the first name from fileNames, and the submitted image field is that
        // one name with no separator.
        assertEquals(activity.fileNames.get(0), e.geval_image);
        assertEquals("evaluate_2.jpg", e.geval_image);
        assertEquals(5, e.store_desccredit);
        assertEquals(3, e.store_servicecredit);
        assertEquals(2, e.store_deliverycredit);
        // evaluation_state goes from 0 to 1 only when a submission is accepted; the second test
        // checks that it stays at 0.
        assertEquals(1, server.state().orderById(4).evaluation_state);
    }

    @Test
    public void aGoodsLeftUnratedIsRefusedWithTheServersMessage() {
        loginAsTester();
        EvaluateNewPublishActivity activity = Robolectric.buildActivity(EvaluateNewPublishActivity.class, evaluateOrder4()).setup().get();
        activity.ed_evaluate.setText("还行");

        tap(activity.tv_submit);
        // The refusal text comes back in the server's answer, so the test has to wait for the
        // toast instead of reading it straight after the tap.
        waitFor(() -> "请为商品评分".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only on success, so a refused submission keeps the typed text for
        // another try.
        assertFalse(activity.isFinishing());
        assertTrue(server.state().evaluations.isEmpty());
        assertEquals(0, server.state().orderById(4).evaluation_state);
    }
}
