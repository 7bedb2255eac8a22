/*
 * Connects AfterSaleReasonActivity's four annotated view fields to its layout and sends back-arrow
 * clicks to onViewClicked. unbind clears those fields and the listener, and it fails if called a
 * second time.
 */
package com.dalsatro.android.module.aftersale.aftersalereason;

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

public class AfterSaleReasonActivity_ViewBinding implements Unbinder {
    public AfterSaleReasonActivity target;

    public View ivBackView;

    @UiThread
    public AfterSaleReasonActivity_ViewBinding(AfterSaleReasonActivity target) {
        // Searches for the ids across the whole window, using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleReasonActivity_ViewBinding(final AfterSaleReasonActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The listener is debounced, so a repeat tap that comes before the first has been handled
        // does not reach onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each typed lookup fails with the field's name if the id is missing or the view has
        // another class.
        target.recyclerview_complaint = Utils.findRequiredViewAsType(source, R.id.recyclerview_complaint, "field 'recyclerview_complaint'", RecyclerView.class);
        target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
        target.text_after_reason = Utils.findRequiredViewAsType(source, R.id.text_after_reason, "field 'text_after_reason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleReasonActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.recyclerview_complaint = null;
        target.mrlv_kb = null;
        target.text_after_reason = null;

        // ivBackView is kept only so this listener can be removed. Removing it drops the
        // listener's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
