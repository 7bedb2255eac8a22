/*
 * Offers two after-sale choices for an order item and sends each one to a screen chosen by the
 * after_type extra. initData copies the order, item, price and quantity extras into fields, and
 * onViewClicked later reads those fields to build the next intent. With after_type 1, each row
 * opens a request screen and forwards the item details. With after_type 2, each row opens a record
 * list with no extras. With any other value, both rows do nothing.
 */
package com.dalsatro.android.module.aftersale.aftersalemanager;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.module.aftersale.aftersalePrice.AfterSalePriceActivity;
import com.dalsatro.android.module.aftersale.aftersalegoods.AfterSaleGoodsActivity;
import com.dalsatro.android.module.aftersale.aftersalegoodslist.AfterSaleGoodsListActivity;
import com.dalsatro.android.module.aftersale.aftersalelist.AfterSalePriceListActivity;

import app.shop.core.module.aftersale.manager.AfterSaleManagerPresenter;
import app.shop.core.module.aftersale.manager.AfterSaleManagerView;

public class AfterSaleManagerActivity extends BaseActivity<AfterSaleManagerPresenter> implements AfterSaleManagerView {
    /**
     * When the launching intent lacks a key, these ints hold the getIntExtra fallback of 0.
     */
    int orderId;
    int recId;
    int afterType;
    int pendingCount;
    int goodsNum;
    /**
     * Stays null if goods_price was not supplied, and is forwarded as it is.
     */
    String goodsPrice;
    @BindView(R.id.rela_tuihuo)
    RelativeLayout rela_tuihuo;
    @BindView(R.id.rela_tuikuan)
    RelativeLayout rela_tuikuan;
    @Override
    public void initData() {
        orderId = getIntent().getIntExtra("order_id", 0);
        recId = getIntent().getIntExtra("rec_id", 0);
        afterType = getIntent().getIntExtra("after_type", 0);
        goodsPrice = getIntent().getStringExtra("goods_price");
        Log.i("initData", "initData: "+recId);
        goodsNum = getIntent().getIntExtra("goods_num", 0);
        Log.i("initData22", "initData22: "+orderId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_manager;
    }

    @Override
    public void initView() {

    }

    @Override
    public AfterSaleManagerPresenter createPresenter() {
        return new AfterSaleManagerPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.rela_tuikuan, R.id.rela_tuihuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rela_tuikuan:
                //仅退款
                if (afterType == 1) {
                    Intent intent = new Intent(this, AfterSalePriceActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("rec_id", recId);
                    intent.putExtra("goods_price", goodsPrice);
                    intent.putExtra("goods_num", goodsNum);
                    startActivity(intent);
                } else if (afterType == 2) {//退款记录
                    // The list screen needs no item data; it requests its own first page when it
                    // starts.
                    startActivity(new Intent(this, AfterSalePriceListActivity.class));
                }
                break;
            case R.id.rela_tuihuo:
                //退货退款
                if (afterType == 1) {
                    Intent intent = new Intent(this, AfterSaleGoodsActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("rec_id", recId);
                    intent.putExtra("goods_price", goodsPrice);
                    intent.putExtra("goods_num", goodsNum);
                    startActivity(intent);
                } else if (afterType == 2) {//退货记录
                    startActivity(new Intent(this, AfterSaleGoodsListActivity.class));
                }
                break;
        }
    }
}
