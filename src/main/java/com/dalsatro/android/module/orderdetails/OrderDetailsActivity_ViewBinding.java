/*
 * Connects OrderDetailsActivity's annotated fields to the views in its layout, and routes the
 * back, cancel/track and confirm-receipt clicks to onViewClicked. The constructor looks up each
 * view by id and casts it to the field's type. It keeps the three clickable views so unbind can
 * detach their listeners. unbind clears every field it set on the activity and may run only once
 * per binding.
 */
package com.dalsatro.android.module.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    public OrderDetailsActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    public View ivBackView;
    public View cuiFahuoView;
    public View shouhuoView;

    /**
     * Binds against the window's decor view, so every id below must be present in the activity's
     * content.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required view lookup fails instead of returning null when the id is absent. The
        // message names the field and method for that failure.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Each of the three clickable views forwards to the same onViewClicked, which decides the
        // action by view id. The debouncing base class filters repeated rapid clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text_order_status = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'text_order_status'", TextView.class);
        target.text_address_name = Utils.findRequiredViewAsType(source, R.id.text_address_name, "field 'text_address_name'", TextView.class);
        target.text_address_phone = Utils.findRequiredViewAsType(source, R.id.text_address_phone, "field 'text_address_phone'", TextView.class);
        target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
        target.order_details_recycler = Utils.findRequiredViewAsType(source, R.id.order_details_recycler, "field 'order_details_recycler'", RecyclerView.class);
        target.text_orderno = Utils.findRequiredViewAsType(source, R.id.text_orderno, "field 'text_orderno'", TextView.class);
        target.text_d_time = Utils.findRequiredViewAsType(source, R.id.text_d_time, "field 'text_d_time'", TextView.class);
        target.text_pay_way = Utils.findRequiredViewAsType(source, R.id.text_pay_way, "field 'text_pay_way'", TextView.class);
        target.text_total_price = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'text_total_price'", TextView.class);
        target.text_yunfei = Utils.findRequiredViewAsType(source, R.id.text_yunfei, "field 'text_yunfei'", TextView.class);
        target.text_shipay_price = Utils.findRequiredViewAsType(source, R.id.text_shipay_price, "field 'text_shipay_price'", TextView.class);
        target.text_order_status2 = Utils.findRequiredViewAsType(source, R.id.text_order_status2, "field 'text_order_status2'", TextView.class);
        target.img_order_status = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'img_order_status'", ImageView.class);
        target.rela_order_status = Utils.findRequiredViewAsType(source, R.id.rela_order_status, "field 'rela_order_status'", RelativeLayout.class);
        // The same view is both a field and a click source, so it is looked up with
        // findRequiredView, cast, and stored for unbind.
        view = Utils.findRequiredView(source, R.id.text_cui_fahuo, "field 'text_cui_fahuo' and method 'onViewClicked'");
        target.text_cui_fahuo = Utils.castView(view, R.id.text_cui_fahuo, "field 'text_cui_fahuo'", TextView.class);
        cuiFahuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_shouhuo, "field 'text_shouhuo' and method 'onViewClicked'");
        target.text_shouhuo = Utils.castView(view, R.id.text_shouhuo, "field 'text_shouhuo'", TextView.class);
        shouhuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text_unclick = Utils.findRequiredViewAsType(source, R.id.text_unclick, "field 'text_unclick'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.text_order_status = null;
        target.text_address_name = null;
        target.text_address_phone = null;
        target.text_address = null;
        target.order_details_recycler = null;
        target.text_orderno = null;
        target.text_d_time = null;
        target.text_pay_way = null;
        target.text_total_price = null;
        target.text_yunfei = null;
        target.text_shipay_price = null;
        target.text_order_status2 = null;
        target.img_order_status = null;
        target.rela_order_status = null;
        target.text_cui_fahuo = null;
        target.text_shouhuo = null;
        target.text_unclick = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity held in
        // target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        cuiFahuoView.setOnClickListener(null);
        cuiFahuoView = null;
        shouhuoView.setOnClickListener(null);
        shouhuoView = null;
    }
}
