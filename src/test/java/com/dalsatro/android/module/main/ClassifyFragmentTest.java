/*
 * Opens MainActivity on the classify tab with a gc_id extra. It checks that ClassifyFragment
 * selects the parent class holding that id and lists its child classes, and that tapping a child
 * starts ClassifyDetailActivity with the child's gc_id.
 */
package com.dalsatro.android.module.main;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassifyFragmentTest extends ShopTestCase {

    @Test
    public void theGcIdFromHomeSelectsItsClassAndAClassOpensItsGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.TAB_CLASSIFY).putExtra("gc_id", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The fragment is looked up by the tag MainActivity gives to tab 1.
        ClassifyFragment classify = (ClassifyFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(1));
        // Waiting on the child list means the parent has already been chosen from gc_id 4.
        waitFor(() -> classify.childAdapter.getData().size() == 1);
        assertEquals("[食品生鲜, 数码家电]", texts(classify.recyclerParent).toString());
        // Parent index 1 is the second parent class, the one that holds child 4.
        assertEquals(1, classify.parentAdapter.selected);
        assertEquals("手机", classify.childAdapter.getData().get(0).getGc_name());

        classify.recyclerChild.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("gc_id"));
    }
}
