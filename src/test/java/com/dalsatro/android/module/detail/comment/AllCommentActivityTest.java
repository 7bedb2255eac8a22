/*
 * Checks the review list for one goods. One test shows that a review row lists the name, day and
 * text, and that tapping a review picture opens a preview dialog at that picture. The other fails
 * the second-page request and expects the retry to ask for page 2 again. The review is added to
 * the server state before the activity is built, so the first load already includes it.
 */
package com.dalsatro.android.module.detail.comment;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllCommentActivityTest extends ShopTestCase {

    @Test
    public void listsTheCommentsAndAPictureOpensThePreview() {
        ShopState.Evaluation eval = new ShopState.Evaluation();
        eval.geval_goodsid = 1;
        eval.geval_frommemberid = 1;
        eval.geval_content = "很甜";
        // The image field is split on commas, so these two names give two thumbnails.
        eval.geval_image = "a.png,b.png";
        eval.geval_addtime = 1699963200;
        server.state().evaluations.add(eval);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class).putExtra("goods_id", "1");
        AllCommentActivity comments = Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_comment);
        waitFor(() -> comments.adapter.getData().size() == 1);
        assertEquals("[tester, 2023-11-14, 很甜]", texts(list).toString());

        // The pictures list is nested in the first review row and has its own adapter.
        RecyclerView pictures = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_comment_pics);
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview opened from the second of two pictures shows its position as "2/2".
        assertTrue(texts(preview.getWindow().getDecorView()).contains("2/2"));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        // Eleven reviews for goods 1 make a first page of ten and a second page of one.
        for (int i = 0; i < 11; i++) {
            ShopState.Evaluation eval = new ShopState.Evaluation();
            eval.geval_goodsid = 1;
            eval.geval_content = "好" + i;
            server.state().evaluations.add(eval);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class).putExtra("goods_id", "1");
        AllCommentActivity comments = Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_comment);
        waitFor(() -> comments.adapter.getData().size() == 10);
        // From here on, requests for reviews fail and each page asked for is collected; the retry
        // after the failure must ask for page 2 again.
        List<String> pages = failingPages("api/goods/goods_evaluate");
        retryAFailedPage(list);
        waitFor(() -> pages.size() == 2);
        assertEquals("[2, 2]", pages.toString());
    }
}
