/*
 * Connects AfterSalePriceDetailsActivity's annotated fields to views in its layout and routes
 * back-arrow clicks to onViewClicked. unbind reverses all of this. The binding needs the
 * activity's content view to be in place, since every id is searched for under the given root.
 * unbind can succeed only once.
 */
package com.dalsatro.android.module.aftersale.aftersalepricedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AfterSalePriceDetailsActivity_ViewBinding implements Unbinder {
    public AfterSalePriceDetailsActivity target;

    public View ivBackView;

    @UiThread
    public AfterSalePriceDetailsActivity_ViewBinding(AfterSalePriceDetailsActivity target) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSalePriceDetailsActivity_ViewBinding(final AfterSalePriceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept only so unbind can remove the click listener later.
        ivBackView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The typed lookup also checks the view's class. If the id is missing or the class
        // differs, it fails with the field's name.
        target.text_order_no = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'text_order_no'", TextView.class);
        target.text_order_sn = Utils.findRequiredViewAsType(source, R.id.text_order_sn, "field 'text_order_sn'", TextView.class);
        target.text_order_reason = Utils.findRequiredViewAsType(source, R.id.text_order_reason, "field 'text_order_reason'", TextView.class);
        target.text_order_price = Utils.findRequiredViewAsType(source, R.id.text_order_price, "field 'text_order_price'", TextView.class);
        target.text_order_shuoming = Utils.findRequiredViewAsType(source, R.id.text_order_shuoming, "field 'text_order_shuoming'", TextView.class);
        target.text_order_beizhu = Utils.findRequiredViewAsType(source, R.id.text_order_beizhu, "field 'text_order_beizhu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSalePriceDetailsActivity target = this.target;
        // A second call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.text_order_no = null;
        target.text_order_sn = null;
        target.text_order_reason = null;
        target.text_order_price = null;
        target.text_order_shuoming = null;
        target.text_order_beizhu = null;

        // Removing the listener drops its reference to the activity, so the back-arrow view no
        // longer points back to it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
