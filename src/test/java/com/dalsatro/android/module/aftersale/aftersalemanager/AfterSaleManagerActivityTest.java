/*
 * Tests that the after-sale hub routes its two tiles by the "after_type" extra. Type 2 opens the
 * refund and return record lists. Type 1 opens the refund and return forms, and the order line's
 * extras must pass through to both forms unchanged.
 */
package com.dalsatro.android.module.aftersale.aftersalemanager;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.aftersalePrice.AfterSalePriceActivity;
import com.dalsatro.android.module.aftersale.aftersalegoods.AfterSaleGoodsActivity;
import com.dalsatro.android.module.aftersale.aftersalegoodslist.AfterSaleGoodsListActivity;
import com.dalsatro.android.module.aftersale.aftersalelist.AfterSalePriceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleManagerActivityTest extends ShopTestCase {

    /**
     * The caller's intent carries only extras; setClass gives it the activity component that
     * buildActivity needs.
     */
    private static AfterSaleManagerActivity open(Intent extras) {
        return Robolectric.buildActivity(AfterSaleManagerActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), AfterSaleManagerActivity.class)).setup().get();
    }

    @Test
    public void typeTwoOpensTheRecordsAndTypeOneTheFormsForTheOrderLine() {
        // Type 2 needs no order extras, since both tiles open record lists.
        AfterSaleManagerActivity records = open(new Intent().putExtra("after_type", 2));
        tap(records.rela_tuikuan);
        assertEquals(AfterSalePriceListActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        tap(records.rela_tuihuo);
        assertEquals(AfterSaleGoodsListActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());

        AfterSaleManagerActivity line = open(new Intent().putExtra("after_type", 1).putExtra("order_id", 3)
                .putExtra("rec_id", 3).putExtra("goods_price", "199.00").putExtra("goods_num", 1));
        tap(line.rela_tuikuan);
        Intent refund = shadowOf(line).getNextStartedActivity();
        assertEquals(AfterSalePriceActivity.class.getName(), refund.getComponent().getClassName());
        tap(line.rela_tuihuo);
        Intent ret = shadowOf(line).getNextStartedActivity();
        assertEquals(AfterSaleGoodsActivity.class.getName(), ret.getComponent().getClassName());
        // Both started intents are checked with the same assertions, so neither form may drop or
        // change an extra.
        for (Intent form : new Intent[]{refund, ret}) {
            assertEquals(3, form.getIntExtra("order_id", 0));
            assertEquals(3, form.getIntExtra("rec_id", 0));
            assertEquals("199.00", form.getStringExtra("goods_price"));
            assertEquals(1, form.getIntExtra("goods_num", 0));
        }
    }
}
