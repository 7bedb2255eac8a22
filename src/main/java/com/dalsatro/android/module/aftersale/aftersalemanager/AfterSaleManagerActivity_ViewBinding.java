/*
 * Wires the manager activity's two row fields to their layout views and sends clicks on both rows
 * and on the back arrow to onViewClicked. The constructor looks up each required view, installs a
 * debouncing listener and keeps the view so unbind can later detach that listener. unbind also
 * clears the row fields and may run only once.
 */
package com.dalsatro.android.module.aftersale.aftersalemanager;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

public class AfterSaleManagerActivity_ViewBinding implements Unbinder {
    private AfterSaleManagerActivity target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View tuikuanView;
    private View tuihuoView;
    private View backView;

    @UiThread
    public AfterSaleManagerActivity_ViewBinding(AfterSaleManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleManagerActivity_ViewBinding(final AfterSaleManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rela_tuikuan, "field 'rela_tuikuan' and method 'onViewClicked'");
        target.rela_tuikuan =  Utils.castView(view, R.id.rela_tuikuan, "field 'rela_tuikuan'", RelativeLayout.class);
        this.tuikuanView = view;
        tuikuanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_tuihuo, "field 'rela_tuihuo' and method 'onViewClicked'");
        target.rela_tuihuo =  Utils.castView(view, R.id.rela_tuihuo, "field 'rela_tuihuo'", RelativeLayout.class);
        this.tuihuoView = view;
        tuihuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow is looked up only for its click; the activity has no field for it, so
        // there is no cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");

        this.backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any view is released, so a repeat call stops at the check
        // above.
        this.target = null;

        target.rela_tuikuan = null;
        target.rela_tuihuo = null;

        // Removing each listener also drops that listener's reference to the activity it captured
        // as target.
        this.tuikuanView.setOnClickListener(null);
        this.tuikuanView = null;

        this.tuihuoView.setOnClickListener(null);
        this.tuihuoView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
