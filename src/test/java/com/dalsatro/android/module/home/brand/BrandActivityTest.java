/*
 * Drives BrandActivity against the test shop server: it waits for the brand list to load, then
 * checks the grid of class headers and brand logos. It then taps a logo and replays the started
 * Intent into ClassifyDetailActivity to confirm that only that brand's goods are shown. Header
 * rows fill a whole row of the four-column grid, while each logo takes one column.
 */
package com.dalsatro.android.module.home.brand;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrandActivityTest extends ShopTestCase {

    @Test
    public void recommendedBrandsComeFirstThenEachClassAndALogoListsOnlyThatBrandsGoods() {
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class).setup().get();
        // The adapter is only set once the brand data has arrived, so reading the list before this
        // wait would see no adapter at all.
        waitFor(() -> brands.recylerR.getAdapter() != null);
        RecyclerView list = brands.recylerR;
        // 推荐品牌 (果园鲜, 声浪), 食品 (果园鲜), 数码 (极光数码, 声浪)
        assertEquals(8, list.getAdapter().getItemCount());
        // Logo rows carry no text, so texts yields only the three header labels, in the order the
        // server sends the classes.
        assertEquals(Arrays.asList("推荐品牌", "食品", "数码"), texts(list));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(4, grid.getSpanCount());
        // Position 0 is a header and spans all 4 columns, and position 1 is the first logo and
        // takes 1, so four logos fit on each grid row.
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        // 果园鲜 has two goods; other brands' goods are in the shop too
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_child_brand).performClick();
        Intent goods = shadowOf(brands).getNextStartedActivity();
        assertEquals(ClassifyDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The captured Intent is replayed into a fresh activity, so the extras set by the logo
        // click alone decide which brand's goods load.
        ClassifyDetailActivity brandGoods = Robolectric.buildActivity(ClassifyDetailActivity.class, goods).setup().get();
        List<String> names = new ArrayList<>();
        // names is cleared on every poll, so a partly filled adapter never leaves stale entries
        // behind, and the wait ends as soon as any goods appear.
        waitFor(() -> {
            names.clear();
            for (ClassifyDetailTypeBean.GoodsListBean g : brandGoods.adapter.getData()) names.add(g.getGoods_name());
            return !names.isEmpty();
        });
        assertEquals(Arrays.asList("红富士苹果 5斤装", "海南香蕉 3斤"), names);
    }
}
