/*
 * Drives the per-order evaluation screen, which shows one row per goods line of the order, each
 * with its own rating bar, text box and photo strip, and store ratings shared below the list. The
 * test builds an order with a single goods line, fills that row, uploads two photos through the
 * row's picker, deletes the first, submits, and checks the evaluation and order flag stored by the
 * fake server. Row views can be reached only after the recycler has laid out, which happens after
 * setup, so every row lookup is behind a wait.
 */
package com.dalsatro.android.module.evaluate.evaluatemanager;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.OrderListDataBean.OrderGroupListBean.OrderListBean;
import com.dalsatro.android.module.aftersale.Picks;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class EvaluatePublishActivityTest extends ShopTestCase {

    @Test
    public void sendsTheRatingsAndCommentTheUserGaveWithOnlyThePhotosStillShown() throws Exception {
        loginAsTester();
        OrderListBean.ExtendOrderGoodsBean goods = new OrderListBean.ExtendOrderGoodsBean();
        goods.goods_id = 2;
        goods.goods_name = "海南香蕉 3斤";
        OrderListBean order = new OrderListBean();
        order.order_id = 4;
        order.store_name = "鲜果小铺";
        // A single goods in extend_order_goods gives exactly one row, at adapter position 0.
        order.extend_order_goods = Collections.singletonList(goods);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluatePublishActivity.class)
                .putExtra("order_details", order).putExtra("order_id", 4).putExtra("goods_id", 2)
                .putExtra("store_name", "鲜果小铺");
        EvaluatePublishActivity activity = Robolectric.buildActivity(EvaluatePublishActivity.class, intent).setup().get();
        waitFor(() -> activity.evaluate_recycler.getLayoutManager().findViewByPosition(0) != null);
        View row = activity.evaluate_recycler.getLayoutManager().findViewByPosition(0);

        ((SimpleRatingBar) row.findViewById(R.id.ratingbar)).setRating(5);
        ((EditText) row.findViewById(R.id.ed_evaluate)).setText("好吃");
        activity.rat_miaosu.setRating(4);
        activity.rat_fuwu.setRating(4);
        activity.rat_wuliu.setRating(3);
        Picks.photo(activity, row.findViewById(R.id.img_complaint), "c.jpg");
        // uploadedImageNames grows when an upload answers, so waiting after each pick keeps the
        // two names in pick order.
        waitFor(() -> activity.uploadedImageNames.size() == 1);
        Picks.photo(activity, row.findViewById(R.id.img_complaint), "d.jpg");
        waitFor(() -> activity.uploadedImageNames.size() == 2);
        // the first photo is removed before submitting
        RecyclerView strip = row.findViewById(R.id.recycler_complaint);
        waitFor(() -> strip.getLayoutManager().findViewByPosition(0) != null);
        // Deleting the first strip entry leaves only the second upload, which is why
        // evaluate_2.jpg is the one image stored.
        tap(strip.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_image_delete));

        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ShopState.Evaluation e = server.state().evaluations.get(0);
        assertEquals(5, e.geval_scores);
        assertEquals("好吃", e.geval_content);
        assertEquals("evaluate_2.jpg", e.geval_image);
        assertEquals(4, e.store_desccredit);
        assertEquals(4, e.store_servicecredit);
        assertEquals(3, e.store_deliverycredit);
        // The order is marked evaluated only after the server accepts the submission.
        assertEquals(1, server.state().orderById(4).evaluation_state);
    }
}
