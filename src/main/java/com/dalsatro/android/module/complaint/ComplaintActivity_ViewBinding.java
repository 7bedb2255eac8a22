/*
 * Connects ComplaintActivity's annotated fields and back-button handler to views in its layout.
 * The constructor looks up each required view under a root view and assigns it to the activity.
 * The back button's click listener is routed to onViewClicked. unbind reverses all of this and may
 * be called only once.
 */
package com.dalsatro.android.module.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class ComplaintActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's view fields; null once unbinding has happened.
     */
    public ComplaintActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    public View view2131231152;

    @UiThread
    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails here with a message naming the field and method, instead of leaving
        // a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131231152 = view;
        // Every click on the back button goes to the activity's onViewClicked, whose switch
        // matches iv_back and finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recyclerview_complaint = Utils.findRequiredViewAsType(source, R.id.recyclerview_complaint, "field 'recyclerview_complaint'", RecyclerView.class);
        target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_back = null;
        target.recyclerview_complaint = null;
        target.mrlv_kb = null;

        // Removing the listener stops a view that outlives the activity from still calling
        // onViewClicked.
        view2131231152.setOnClickListener(null);
        view2131231152 = null;
    }
}
