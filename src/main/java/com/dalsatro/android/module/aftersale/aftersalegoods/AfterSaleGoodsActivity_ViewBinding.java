/*
 * Binds AfterSaleGoodsActivity's annotated fields to views found under a source view and routes
 * clicks on the submit, add-photo, reason and back views to its onViewClicked. The constructor
 * fills the fields and keeps each clickable view, so that unbind can later detach its listener
 * after nulling every bound field; unbind works once, and a second call throws.
 */
package com.dalsatro.android.module.aftersale.aftersalegoods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class AfterSaleGoodsActivity_ViewBinding implements Unbinder {
    public AfterSaleGoodsActivity target;

    /**
     * Kept only so unbind can remove each click listener after the activity's own fields are
     * cleared.
     */
    public View submitView;
    public View complaintImageView;
    public View reasonView;
    public View backView;

    @UiThread
    public AfterSaleGoodsActivity_ViewBinding(AfterSaleGoodsActivity target) {
        // Uses the window's decor view as the source, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleGoodsActivity_ViewBinding(final AfterSaleGoodsActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or of another type, and the description string
        // names the field in that error.
        target.text_complaint = Utils.findRequiredViewAsType(source, R.id.text_complaint, "field 'text_complaint'", TextView.class);
        target.ed_tuihuo_price = Utils.findRequiredViewAsType(source, R.id.ed_tuihuo_price, "field 'ed_tuihuo_price'", EditText.class);
        target.ed_tuihuo_num = Utils.findRequiredViewAsType(source, R.id.ed_tuihuo_num, "field 'ed_tuihuo_num'", EditText.class);
        target.ed_tuihuo_content = Utils.findRequiredViewAsType(source, R.id.ed_tuihuo_content, "field 'ed_tuihuo_content'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        submitView = view;
        // ButterKnife's debouncing listener ignores repeat clicks in quick succession, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_complaint, "field 'img_complaint' and method 'onViewClicked'");
        target.img_complaint = Utils.castView(view, R.id.img_complaint, "field 'img_complaint'", ImageView.class);
        complaintImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_complaint, "field 'rela_complaint' and method 'onViewClicked'");
        target.rela_complaint = Utils.castView(view, R.id.rela_complaint, "field 'rela_complaint'", RelativeLayout.class);
        reasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler_complaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recycler_complaint'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind finds it null and throws instead of clearing
        // twice.
        AfterSaleGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text_complaint = null;
        target.ed_tuihuo_price = null;
        target.ed_tuihuo_num = null;
        target.ed_tuihuo_content = null;
        target.tv_submit = null;
        target.img_complaint = null;
        target.rela_complaint = null;
        target.iv_back = null;
        target.recycler_complaint = null;

        // Detaching the listeners stops the views from holding on to the activity through them.
        submitView.setOnClickListener(null);
        submitView = null;
        complaintImageView.setOnClickListener(null);
        complaintImageView = null;
        reasonView.setOnClickListener(null);
        reasonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
