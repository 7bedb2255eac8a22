/*
 * Tests the return-and-refund form for order 4, whose line the tests first raise to two pieces in
 * the server state; openForOrder4 passes 31.60 for two as extras. The tests check each submitted
 * field, that photos are uploaded only once and a photo deleted after uploading is left out, and
 * that a quantity above the two bought is stopped before any request.
 */
package com.dalsatro.android.module.aftersale.aftersalegoods;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.Picks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AfterSaleGoodsActivityTest extends ShopTestCase {

    /** Return and refund for order 4's line (rec_id 4, 15.80 x 1); the test buys two of it. */
    private AfterSaleGoodsActivity openForOrder4() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleGoodsActivity.class)
                .putExtra("order_id", 4).putExtra("rec_id", 4).putExtra("goods_price", "31.60").putExtra("goods_num", 2);
        AfterSaleGoodsActivity activity = Robolectric.buildActivity(AfterSaleGoodsActivity.class, intent).setup().get();
        waitFor(() -> activity.reasonList != null);
        return activity;
    }

    @Test
    public void sendsTheQuantityAndThePickedReasonEachToItsOwnFieldWithThePhoto() throws Exception {
        loginAsTester();
        // Raising goods_num on the server keeps it in step with the goods_num 2 extra.
        server.state().orderById(4).goods.get(0).goods_num = 2;
        AfterSaleGoodsActivity activity = openForOrder4();
        tap(activity.rela_complaint);
        Picks.option("与描述不符");
        // 15.8 reaches the server as "15.80"; the quantity is 1 of the 2 bought.
        activity.ed_tuihuo_price.setText("15.8");
        activity.ed_tuihuo_num.setText("1");
        activity.ed_tuihuo_content.setText("个头太小");
        Picks.photo(activity, activity.img_complaint, "g1.jpg");

        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ShopState.Refund r = server.state().refunds.get(0);
        assertEquals(1, r.return_goods);
        assertEquals(4, r.order_goods_id);
        assertEquals(1, r.goods_num);
        // 13 is the picked reason's id, sent in its own field apart from goods_num 1.
        assertEquals(13, r.reason_id);
        assertEquals("15.80", r.refund_amount);
        assertEquals("个头太小", r.buyer_message);
        assertEquals("refund_1.jpg", r.pic_info);
    }

    @Test
    public void aSecondSubmitUploadsNoPhotoAgainAndLeavesOutADeletedOne() throws Exception {
        loginAsTester();
        server.state().orderById(4).goods.get(0).goods_num = 2;
        AfterSaleGoodsActivity activity = openForOrder4();
        activity.ed_tuihuo_price.setText("10");
        // 3 is above the 2 bought, so the first submit stops in the form after its uploads.
        activity.ed_tuihuo_num.setText("3");
        Picks.photo(activity, activity.img_complaint, "g1.jpg");
        Picks.photo(activity, activity.img_complaint, "g2.jpg");
        // The second file's content becomes "two" so its upload can be told apart on the server.
        Files.write(new File(activity.getCacheDir(), "g2.jpg").toPath(), "two".getBytes());
        tap(activity.tv_submit);
        // Waits for both uploads and for both photo rows before deleting one.
        waitFor(() -> activity.uploadedFileNames.size() == 2 && activity.recycler_complaint.getChildCount() == 2);
        // Deleting the first row's photo leaves only g2.jpg's upload for the next submit.
        tap(activity.recycler_complaint.getChildAt(0).findViewById(R.id.text_image_delete));
        activity.ed_tuihuo_num.setText("1");
        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        // Still two uploads: the second submit sent no file again.
        assertEquals(2, server.state().uploads.size());
        // pic_info names the remaining upload, whose bytes read "two".
        assertEquals("two", new String(server.state().uploads.get(server.state().refunds.get(0).pic_info)));
    }

    @Test
    public void aQuantityAboveTheBoughtOneIsStoppedBeforeSending() {
        loginAsTester();
        server.state().orderById(4).goods.get(0).goods_num = 2;
        AfterSaleGoodsActivity activity = openForOrder4();
        activity.ed_tuihuo_price.setText("10");
        activity.ed_tuihuo_num.setText("3");
        tap(activity.tv_submit);
        // Read right after the tap: the quantity check stops the submit before any request.
        assertEquals("退货数量超出购买商品数量", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().refunds.isEmpty());
    }
}
