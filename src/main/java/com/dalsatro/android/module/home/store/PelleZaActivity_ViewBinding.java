/*
 * Binds the back button, title and category list of a PelleZaActivity into its fields, and sends
 * clicks on the back button to onViewClicked(), which finishes the activity. unbind nulls those
 * three fields, detaches the back button's listener, and throws if it is called a second time.
 */
package com.dalsatro.android.module.home.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class PelleZaActivity_ViewBinding implements Unbinder {
    public PelleZaActivity target;

    public View viewIvBack;

    @UiThread
    public PelleZaActivity_ViewBinding(PelleZaActivity target) {
        // With only the activity given, the decor view of its window is the root under which each
        // id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PelleZaActivity_ViewBinding(final PelleZaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove the listener after ivBack itself has been nulled.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredViewAsType throws if the id is absent or the view found is not a
        // RecyclerView.
        target.recyclerClassify = Utils.findRequiredViewAsType(source, R.id.recycler_classify, "field 'recyclerClassify'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PelleZaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerClassify = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
