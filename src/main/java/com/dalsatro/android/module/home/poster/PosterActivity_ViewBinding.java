/*
 * Connects the poster screen's views to fields of a PosterActivity and sends clicks on the back
 * button, the share text and the copy image to its onViewClicked(View), which gets the clicked
 * view so it can tell them apart. The constructor looks up each view under a root view, stores it
 * into the activity, and keeps the three clickable views in its own fields. unbind later nulls
 * those same activity fields and detaches the listeners, and it may run only once.
 */
package com.dalsatro.android.module.home.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class PosterActivity_ViewBinding implements Unbinder {
    public PosterActivity target;

    /**
     * The clickable views are kept apart from the activity's typed fields so that unbind can still
     * remove their listeners after those fields are nulled.
     */
    public View viewIvBack;
    public View viewTextShare;
    public View viewImgCopy;

    @UiThread
    public PosterActivity_ViewBinding(PosterActivity target) {
        // Uses the window's decor view as the search root, so each id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterActivity_ViewBinding(final PosterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops a click that arrives before it has reset after an earlier
        // one, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_poster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'img_poster'", ImageView.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rela_post_bg = Utils.findRequiredViewAsType(source, R.id.rela_post_bg, "field 'rela_post_bg'", RelativeLayout.class);
        target.text_invite_code = Utils.findRequiredViewAsType(source, R.id.text_invite_code, "field 'text_invite_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_share, "field 'text_share' and method 'onViewClicked'");
        target.text_share = Utils.castView(view, R.id.text_share, "field 'text_share'", TextView.class);
        viewTextShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_copy, "field 'img_copy' and method 'onViewClicked'");
        target.img_copy = Utils.castView(view, R.id.img_copy, "field 'img_copy'", ImageView.class);
        viewImgCopy = view;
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
        PosterActivity target = this.target;
        // this.target is nulled just below, so a second unbind fails here instead of touching the
        // views of a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.img_poster = null;
        target.text_name = null;
        target.scrollView = null;
        target.rela_post_bg = null;
        target.text_invite_code = null;
        target.text_share = null;
        target.img_copy = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTextShare.setOnClickListener(null);
        viewTextShare = null;
        viewImgCopy.setOnClickListener(null);
        viewImgCopy = null;
    }
}
