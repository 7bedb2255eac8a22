/*
 * Connects the list activity's fields to views in its layout and routes back-arrow clicks to
 * onViewClicked, and unbind reverses this. The one-argument constructor searches the window's
 * decor view, so it works only after the content view is set, because each lookup requires its
 * view to exist.
 */
package com.dalsatro.android.module.aftersale.aftersalelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

public class AfterSalePriceListActivity_ViewBinding implements Unbinder {
    private AfterSalePriceListActivity target;

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View backView;

    @UiThread
    public AfterSalePriceListActivity_ViewBinding(AfterSalePriceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSalePriceListActivity_ViewBinding(final AfterSalePriceListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'",
            ImageView.class);
        backView = view;
        // The debouncing listener ignores clicks that come in quick succession and passes the
        // tapped view on, so the activity's switch can match its id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler_complaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recycler_complaint'", RecyclerView.class);
        target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSalePriceListActivity target = this.target;
        // A second unbind call fails here, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.recycler_complaint = null;
        target.mrlv_kb = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
