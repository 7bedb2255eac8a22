/*
 * Connects ComplaintDetailsActivity's annotated fields and click handlers to views in its layout.
 * The constructor looks up eight required views under a root view and assigns them to the
 * activity. Four of them (back, submit, add image and subject row) get listeners that call
 * onViewClicked, where the activity switches on the view id. unbind clears the fields and those
 * listeners and may run only once.
 */
package com.dalsatro.android.module.complaint.complaintdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's view fields; null after unbinding.
     */
    public ComplaintDetailsActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners.
     */
    public View view2131231152;
    public View view2131232075;
    public View view2131231579;
    public View view2131231099;

    @UiThread
    public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing required view fails here with a message naming the field and handler, instead
        // of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131231152 = view;
        // All four listeners call the same onViewClicked, which uses the view id to tell back,
        // submit, add image and subject row apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views with no click handler are looked up and cast to their type in one step.
        target.text_complaint = Utils.findRequiredViewAsType(source, R.id.text_complaint, "field 'text_complaint'", TextView.class);
        target.recycler_complaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recycler_complaint'", RecyclerView.class);
        target.ed_complaint = Utils.findRequiredViewAsType(source, R.id.ed_complaint, "field 'ed_complaint'", EditText.class);

        // Submit gets a listener here as well; the activity controls whether it can be pressed
        // through setClickable.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131232075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The add-image button opens the image selector through onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_complaint, "field 'img_complaint' and method 'onViewClicked'");
        target.img_complaint = Utils.castView(view, R.id.img_complaint, "field 'img_complaint'", ImageView.class);
        view2131231579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // linear_complaint is bound only as a field and gets no listener.
        target.linear_complaint = Utils.findRequiredViewAsType(source, R.id.linear_complaint, "field 'linear_complaint'", LinearLayout.class);

        // The subject row opens the subject picker through onViewClicked.
        view = Utils.findRequiredView(source, R.id.rela_complaint, "field 'rela_complaint' and method 'onViewClicked'");
        target.rela_complaint = Utils.castView(view, R.id.rela_complaint, "field 'rela_complaint'", RelativeLayout.class);
        view2131231099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;

        target.iv_back = null;
        target.text_complaint = null;
        target.recycler_complaint = null;
        target.ed_complaint = null;
        target.tv_submit = null;
        target.img_complaint = null;
        target.linear_complaint = null;
        target.rela_complaint = null;

        // Each listener is removed so a view that outlives the activity can no longer call
        // onViewClicked.
        view2131231152.setOnClickListener(null);
        view2131231152 = null;
        view2131232075.setOnClickListener(null);
        view2131232075 = null;
        view2131231579.setOnClickListener(null);
        view2131231579 = null;
        view2131231099.setOnClickListener(null);
        view2131231099 = null;
    }
}
