/*
 * Binds AfterSalePriceActivity's eight view fields by id within a root view. Clicks on the submit
 * button, add-image button, reason row and back button are routed to onViewClicked. Each of these
 * four clickable views is also kept in its own field, so unbind can remove its listener after
 * clearing the activity's fields.
 */
package com.dalsatro.android.module.aftersale.aftersalePrice;

import android.view.View;
import android.widget.EditText;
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

public class AfterSalePriceActivity_ViewBinding implements Unbinder {
  public AfterSalePriceActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the three view fields below.
   */
  public View submitView;

  public View complaintImageView;

  public View complaintLayoutView;

  public View backView;

  @UiThread
  public AfterSalePriceActivity_ViewBinding(AfterSalePriceActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalePriceActivity_ViewBinding(final AfterSalePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.text_complaint = Utils.findRequiredViewAsType(source, R.id.text_complaint, "field 'text_complaint'", TextView.class);
    target.ed_tuihuo_price = Utils.findRequiredViewAsType(source, R.id.ed_tuihuo_price, "field 'ed_tuihuo_price'", EditText.class);
    // Lookup and cast are split so the same view can both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // Debounced, so rapid repeat taps on submit are collapsed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_complaint, "field 'img_complaint' and method 'onViewClicked'");
    target.img_complaint = Utils.castView(view, R.id.img_complaint, "field 'img_complaint'", ImageView.class);
    complaintImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_complaint, "field 'rela_complaint' and method 'onViewClicked'");
    target.rela_complaint = Utils.castView(view, R.id.rela_complaint, "field 'rela_complaint'", RelativeLayout.class);
    complaintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image list and note field get no listeners here; the activity sets up their adapter and
    // text watcher.
    target.recycler_complaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recycler_complaint'", RecyclerView.class);
    target.ed_tuihuo_content = Utils.findRequiredViewAsType(source, R.id.ed_tuihuo_content, "field 'ed_tuihuo_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalePriceActivity target = this.target;
    // Binding is one-shot: a second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_complaint = null;
    target.ed_tuihuo_price = null;
    target.tv_submit = null;
    target.img_complaint = null;
    target.rela_complaint = null;
    target.iv_back = null;
    target.recycler_complaint = null;
    target.ed_tuihuo_content = null;

    // Listeners are removed through the held views rather than through target, whose fields were
    // cleared just above.
    submitView.setOnClickListener(null);
    submitView = null;
    complaintImageView.setOnClickListener(null);
    complaintImageView = null;
    complaintLayoutView.setOnClickListener(null);
    complaintLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
