/*
 * Looks up the back button, store list, tab strip, more button and search view under a root view.
 * It writes four of them into a PelleZaDetailActivity and attaches debounced click listeners to
 * three. unbind reverses this: it nulls the four activity fields, removes the three listeners and
 * fails on a second call.
 */
package com.dalsatro.android.module.home.store.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsatro.android.R;

/**
 * Binds the list, tabs and buttons of PelleZaDetailActivity. All three click targets go to
 * the same onViewClicked(View), which switches on the view id.
 */
public class PelleZaDetailActivity_ViewBinding implements Unbinder {
    public PelleZaDetailActivity target;

    /**
     * Holds the clickable views, including the search view that has no activity field, so unbind
     * can detach their listeners.
     */
    public View viewIvBack;
    public View viewIvMore;
    public View viewTvSearch;

    @UiThread
    public PelleZaDetailActivity_ViewBinding(PelleZaDetailActivity target) {
        // The decor view of the activity's window serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PelleZaDetailActivity_ViewBinding(final PelleZaDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field recyclerClassify is bound to the recycler_classify_detail id, so the field
        // name and the id differ.
        target.recyclerClassify = Utils.findRequiredViewAsType(source, R.id.recycler_classify_detail, "field 'recyclerClassify'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search view is bound for its click only, and its message names just the method
        // because no field receives it.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PelleZaDetailActivity target = this.target;
        // this.target is nulled right after this check, so a repeated unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.recyclerClassify = null;
        target.tabLayout = null;
        target.ivMore = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
