/*
 * Hosts the order list screen: a tab strip tied to a view pager whose pages come from
 * OrderPagerAdapter. The screen opens on the page index passed in the "fragmentId" intent extra,
 * or page 0 if the extra is absent. initTitle does all the setup and reads the bound view fields,
 * so it needs them filled first.
 */
package com.dalsatro.android.module.order;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.util.TabLayoutUtil;

import app.adapter.OrderPagerAdapter;
import app.order.OrderPresenter;
import app.order.OrderView;

/**
 * 所有订单页面
 */
public class OrderListActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.mlinear)
    public LinearLayout mlinear;
    @BindView(R.id.order_tab_layout)
    public TabLayout order_tab_layout;
    @BindView(R.id.order_viewpager)
    public ViewPager order_viewpager;
    public OrderPagerAdapter orderPagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initTitle() {

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // A missing extra gives 0, which is the first tab.
        int fragmentId = getIntent().getIntExtra("fragmentId", 0);
        orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        order_viewpager.setAdapter(orderPagerAdapter);
        // The view pager already has its adapter here, so the tabs are built from the adapter's
        // pages.
        order_tab_layout.setupWithViewPager(order_viewpager);
        TabLayoutUtil.reflex(order_tab_layout);
        // A white ripple keeps tab presses from showing the default tinted highlight.
        order_tab_layout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        order_viewpager.setAdapter(orderPagerAdapter);
        // fragmentId already holds the extra or 0, so a value of 2 opens the third tab.
        order_viewpager.setCurrentItem(getIntent().getIntExtra("fragmentId", fragmentId));
    }

    @Override
    public void initData() {

    }
    @Override
    public OrderPresenter createPresenter() {
        // The presenter gets this activity as its OrderView, so its callbacks come back here.
        return new OrderPresenter(this);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, but the id check keeps other views from closing the
        // screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
