/*
 * Connects RemitMoneyActivity's bound fields and click handler to views in its layout, and unbind
 * undoes that. The constructor finds each required view in the given root, casts it to the field's
 * type and, for the four clickable views, attaches a debounced listener that forwards to
 * onViewClicked. Those four views are kept in fields so unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.dalsatro.android.module.mine.remitmoney;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class RemitMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings have already been released.
   */
  private RemitMoneyActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View ivBackView;

  private View relaCardTypeView;

  private View imgPzView;

  private View tvSubmitView;

  @UiThread
  public RemitMoneyActivity_ViewBinding(RemitMoneyActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemitMoneyActivity_ViewBinding(final RemitMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without one
    // of these views fails at bind time rather than on later use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps, so onViewClicked runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_type_all = Utils.findRequiredViewAsType(source, R.id.text_type_all, "field 'text_type_all'", TextView.class);
    target.ed_real_name = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'ed_real_name'", EditText.class);
    target.ed_real_card = Utils.findRequiredViewAsType(source, R.id.ed_real_card, "field 'ed_real_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rela_card_type, "field 'rela_card_type' and method 'onViewClicked'");
    target.rela_card_type = Utils.castView(view, R.id.rela_card_type, "field 'rela_card_type'", RelativeLayout.class);
    relaCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_real_name = Utils.findRequiredViewAsType(source, R.id.text_real_name, "field 'text_real_name'", TextView.class);
    target.text_real_card = Utils.findRequiredViewAsType(source, R.id.text_real_card, "field 'text_real_card'", TextView.class);
    target.recycler_pay_pz = Utils.findRequiredViewAsType(source, R.id.recycler_pay_pz, "field 'recycler_pay_pz'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_pz, "field 'img_pz' and method 'onViewClicked'");
    target.img_pz = Utils.castView(view, R.id.img_pz, "field 'img_pz'", ImageView.class);
    imgPzView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RemitMoneyActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.text_type_all = null;
    target.ed_real_name = null;
    target.ed_real_card = null;
    target.rela_card_type = null;
    target.text_real_name = null;
    target.text_real_card = null;
    target.recycler_pay_pz = null;
    target.img_pz = null;
    target.tv_submit = null;

    // Clearing the listeners drops the anonymous classes' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relaCardTypeView.setOnClickListener(null);
    relaCardTypeView = null;
    imgPzView.setOnClickListener(null);
    imgPzView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
