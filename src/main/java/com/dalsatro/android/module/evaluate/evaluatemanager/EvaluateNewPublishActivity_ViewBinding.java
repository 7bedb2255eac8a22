/*
 * Wires the views of the new-publish evaluation screen into its activity and later detaches them.
 * Construction finds each required view under a source root, casts it to its field type and stores
 * it on the activity. The back, complaint-image and submit views also get click listeners that
 * forward to the activity's onViewClicked, and this binder keeps those three views so unbind can
 * remove their listeners after clearing every view field on the activity. Binding runs on the UI
 * thread after the layout is set, and unbind may run only once.
 */
package com.dalsatro.android.module.evaluate.evaluatemanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluateNewPublishActivity_ViewBinding implements Unbinder {
  public EvaluateNewPublishActivity target;

  public View ivBackView;

  public View imgComplaintView;

  public View tvSubmitView;

  @UiThread
  public EvaluateNewPublishActivity_ViewBinding(EvaluateNewPublishActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateNewPublishActivity_ViewBinding(final EvaluateNewPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the layout
    // has no such id, so a missing view fails at bind time rather than as a later null view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type-checked lookup fails at bind time if the view with this id is not a RecyclerView.
    target.recycler_complaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recycler_complaint'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_complaint, "field 'img_complaint' and method 'onViewClicked'");
    target.img_complaint = Utils.castView(view, R.id.img_complaint, "field 'img_complaint'", ImageView.class);
    imgComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_evaluate = Utils.findRequiredViewAsType(source, R.id.ed_evaluate, "field 'ed_evaluate'", EditText.class);
    target.img_goods_pic = Utils.findRequiredViewAsType(source, R.id.img_goods_pic, "field 'img_goods_pic'", ImageView.class);
    target.text_goods_name = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'text_goods_name'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
    target.rat_miaosu = Utils.findRequiredViewAsType(source, R.id.rat_miaosu, "field 'rat_miaosu'", SimpleRatingBar.class);
    target.rat_fuwu = Utils.findRequiredViewAsType(source, R.id.rat_fuwu, "field 'rat_fuwu'", SimpleRatingBar.class);
    target.rat_wuliu = Utils.findRequiredViewAsType(source, R.id.rat_wuliu, "field 'rat_wuliu'", SimpleRatingBar.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateNewPublishActivity target = this.target;
    // The cleared target doubles as an already-unbound flag, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recycler_complaint = null;
    target.img_complaint = null;
    target.tv_submit = null;
    target.ed_evaluate = null;
    target.img_goods_pic = null;
    target.text_goods_name = null;
    target.ratingbar = null;
    target.rat_miaosu = null;
    target.rat_fuwu = null;
    target.rat_wuliu = null;
    target.text_store_name = null;

    // Listeners are removed through the views stored at bind time, because the activity's fields
    // were just nulled; removing them drops the anonymous listeners and their reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgComplaintView.setOnClickListener(null);
    imgComplaintView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
