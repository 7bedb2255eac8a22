/*
 * Connects ReturnGoodsActivity's four annotated view fields to its layout. Clicks on the back
 * arrow, carrier text and submit button all go to the single onViewClicked, which tells them apart
 * by view id. unbind undoes all of this and can succeed only once.
 */
package com.dalsatro.android.module.aftersale.returngoods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
    public ReturnGoodsActivity target;

    public View ivBackView;
    public View logisticsView;
    public View submitView;

    @UiThread
    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
        // The root is the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each of the three clickable views is looked up, cast, stored for unbind and given its
        // own debounced listener, in the same order.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_logistics, "field 'text_logistics' and method 'onViewClicked'");
        target.text_logistics = Utils.castView(view, R.id.text_logistics, "field 'text_logistics'", TextView.class);
        logisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_dh gets no click listener. Its edits reach the activity through the text watcher
        // added in initView.
        target.et_dh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'et_dh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        submitView = view;
        // On Android, setOnClickListener also marks the view as clickable.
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
        ReturnGoodsActivity target = this.target;
        // Fails on a second call instead of working on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.text_logistics = null;
        target.et_dh = null;
        target.tv_submit = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        // Each stored view drops its listener so that none still holds the activity, and the
        // stored reference is then cleared.
        logisticsView.setOnClickListener(null);
        logisticsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
