/*
 * Tests the goods question screen, which lists questions with their type, day, question and
 * answer, and posts a new question under the type chosen in the type list. Posting needs a login:
 * a guest is sent to the login screen, blank text is refused before any request, and a token the
 * server rejects shows the server's message. The list loads ten at a time with the newest first
 * and asks for the next page at the end. A failed page must be asked for again on retry.
 */
package com.dalsatro.android.module.detail.consult;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsConsultActivityTest extends ShopTestCase {

    private static GoodsConsultActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsConsultActivity.class).putExtra("goods_id", goodsId);
        return Robolectric.buildActivity(GoodsConsultActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheQuestionsAndPostsOneWithItsType() {
        ShopState.Member tester = loginAsTester();
        GoodsConsultActivity consult = open("3");
        RecyclerView list = consult.findViewById(R.id.recycler_consult);
        // Goods 3 starts with one seeded question, the first entry in consults.
        waitFor(() -> consult.adapter.getData().size() == 1);
        assertEquals("[商品咨询, 2023年11月14日, 问:支持双卡吗？, 答:支持双卡双待。]", texts(list).toString());

        ((RecyclerView) consult.findViewById(R.id.recycler_consult_type)).findViewHolderForAdapterPosition(1).itemView.performClick();
        consult.etContent.setText("可以分期付款吗");
        consult.findViewById(R.id.btn_consult_submit).performClick();
        waitFor(() -> consult.adapter.getData().size() == 2);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The seeded question sits at index 0, so the new one is at index 1.
        ShopState.Consult asked = server.state().consults.get(1);
        assertEquals(2, asked.consulttype_id);
        assertEquals("可以分期付款吗", asked.consult_content);
        assertEquals(3, asked.goods_id);
        assertEquals(tester.member_id, asked.member_id);
        // After a save the list reloads, and the new question's type label is the first text in
        // the list.
        assertEquals("支付问题", texts(list).get(0));
        // The input is cleared only after a successful save.
        assertEquals("", consult.etContent.getText().toString());
    }

    @Test
    public void aGuestLogsInFirstAndEmptyContentOrAnExpiredLoginSavesNothing() {
        GoodsConsultActivity guest = open("3");
        guest.etContent.setText("有货吗");
        guest.findViewById(R.id.btn_consult_submit).performClick();
        // A guest is sent to login before any request is made.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        loginAsTester();
        guest.etContent.setText("  ");
        guest.findViewById(R.id.btn_consult_submit).performClick();
        // Text that is only spaces is refused on the device, so the server still holds just the
        // seeded question.
        assertEquals("请先输入咨询内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().consults.size());

        // A token the server does not accept makes the request fail with the server's login
        // message, and the typed text is kept.
        SpUtil.setString("token", "expired");
        guest.etContent.setText("有货吗");
        guest.findViewById(R.id.btn_consult_submit).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("有货吗", guest.etContent.getText().toString());
    }

    @Test
    public void loadsTheNextPageAtTheEnd() {
        // Twelve questions with rising add times. The list is newest first, so 问题11 leads the
        // first page and 问题0 closes the second.
        for (int i = 0; i < 12; i++) {
            ShopState.Consult c = new ShopState.Consult();
            c.consult_id = 10 + i;
            c.goods_id = 1;
            c.consulttype_id = 1;
            c.consult_content = "问题" + i;
            c.consult_addtime = 1700000000 + i;
            server.state().consults.add(c);
        }
        GoodsConsultActivity consult = open("1");
        RecyclerView list = consult.findViewById(R.id.recycler_consult);
        waitFor(() -> consult.adapter.getData().size() == 10);
        assertEquals("问题11", consult.adapter.getData().get(0).getConsult_content());
        waitFor(() -> {
            // Scrolling to the last item sits inside the condition so each check repeats it until
            // the second page arrives.
            list.scrollToPosition(consult.adapter.getItemCount() - 1);
            return consult.adapter.getData().size() == 12;
        });
        assertEquals("问题0", consult.adapter.getData().get(11).getConsult_content());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        // Eleven questions for goods 1 make a first page of ten and a second page of one.
        for (int i = 0; i < 11; i++) {
            ShopState.Consult c = new ShopState.Consult();
            c.goods_id = 1;
            c.consult_content = "问题" + i;
            server.state().consults.add(c);
        }
        GoodsConsultActivity consult = open("1");
        RecyclerView list = consult.findViewById(R.id.recycler_consult);
        waitFor(() -> consult.adapter.getData().size() == 10);
        List<String> pages = failingPages("api/goods/consulting_list");
        retryAFailedPage(list);
        waitFor(() -> pages.size() == 2);
        assertEquals("[2, 2]", pages.toString());
    }
}
