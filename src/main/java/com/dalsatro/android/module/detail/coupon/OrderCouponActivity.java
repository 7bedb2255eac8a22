/*
 * Shows a store's vouchers in a list and either hands the tapped one back to the caller or claims
 * it through VoucherClaimPresenter. initView reads the "channel" and "coupon_info" extras, builds
 * the list and wires the tap. The mode chosen there also sets the title and the action label on
 * each row. Claim results arrive on showMessage and showError as toasts, and the screen stays
 * open.
 */
package com.dalsatro.android.module.detail.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.util.GsonManager;
import com.dalsatro.android.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.voucher.claim.VoucherClaimPresenter;
import app.voucher.claim.VoucherClaimView;

/**
 * A store's vouchers, given as "coupon_info" (a list whose entries carry vouchertemplate_id,
 * voucher_store_id, voucher_price and voucher_limit). With "channel" = "order" a tap picks the
 * voucher for the order and returns coupon_id, coupon_price and coupon_store_id with RESULT_OK;
 * otherwise (the product page) a tap claims it.
 */
public class OrderCouponActivity extends BaseActivity<VoucherClaimPresenter> implements VoucherClaimView {

    /**
     * Kept from the intent, but the tap handler uses the local forOrder flag derived from it.
     */
    public String channel;
    public CouponAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coupon;
    }

    @Override
    public VoucherClaimPresenter createPresenter() {
        return new VoucherClaimPresenter(this);
    }

    @Override
    public void initView() {
        channel = getIntent().getStringExtra("channel");
        // Only the exact string "order" selects pick mode; a missing or different channel,
        // including null, means claim mode.
        boolean forOrder = "order".equals(channel);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(forOrder ? "选择优惠券" : "领取优惠券");

        // Starts empty, so when the extra is missing the adapter still gets a list and shows the
        // empty view.
        List<Map<String, String>> coupons = new ArrayList<>();
        Serializable info = getIntent().getSerializableExtra("coupon_info");
        if (info != null) {
            Gson gson = GsonManager.getDefaultGson();
            // Serializes whatever object was passed and reads it back as a list of string maps, so
            // rows look fields up by name and get Strings back.
            coupons = gson.fromJson(gson.toJson(info), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(coupons, forOrder ? "使用" : "领取");
        TextView emptyView = new TextView(this);
        emptyView.setText("暂无可用优惠券");
        emptyView.setPadding(0, 60, 0, 60);
        emptyView.setGravity(android.view.Gravity.CENTER);
        // The adapter shows this whenever the list has no rows, for example when coupon_info was
        // absent.
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The handler runs only after initView has returned, so adapter and presenter are set by
        // the time a row is tapped.
        adapter.setOnItemClickListener((a, view, position) -> {
            Map<String, String> coupon = adapter.getItem(position);
            if (forOrder) {
                Intent data = new Intent();
                data.putExtra("coupon_id", coupon.get("vouchertemplate_id"));
                data.putExtra("coupon_price", coupon.get("voucher_price"));
                data.putExtra("coupon_store_id", coupon.get("voucher_store_id"));
                // The caller reads the three extras from this result; leaving with iv_back never
                // calls setResult, so the caller then sees the default cancelled result.
                setResult(RESULT_OK, data);
                finish();
            } else {
                // In claim mode the screen stays open; the outcome shows up through showMessage or
                // showError.
                presenter.claimVoucher(coupon.get("vouchertemplate_id"));
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
    }

    public static class CouponAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
        /**
         * The same label goes on every row: 使用 in pick mode, 领取 in claim mode.
         */
        public String action;

        public CouponAdapter(List<Map<String, String>> data, String action) {
            super(R.layout.item_order_coupon, data);
            this.action = action;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
            helper.setText(R.id.tv_coupon_price, "¥" + item.get("voucher_price"));
            String limit = item.get("voucher_limit");
            // An empty or missing limit means there is no threshold; for example voucher_limit
            // "99" shows 满99可用, and voucher_price "10" shows ¥10.
            helper.setText(R.id.tv_coupon_limit, TextUtils.isEmpty(limit) ? "无门槛" : "满" + limit + "可用");
            helper.setText(R.id.tv_coupon_action, action);
        }
    }
}
