/*
 * Connects a MailRegisterActivity to its layout. The constructor finds each of the fourteen views
 * by id, casts it and stores it in the activity's field. It also attaches a debouncing click
 * listener to the six tappable views, and each listener forwards the tap to onViewClicked. The
 * binder keeps its own reference to those six views so that unbind can detach their listeners
 * later. unbind clears the activity's fields and the listeners, then nulls the target, so it works
 * only once.
 */
package com.dalsatro.android.module.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MailRegisterActivity_ViewBinding implements Unbinder {

  /**
   * Set at construction and nulled by unbind; a null value marks the bindings as cleared.
   */
  public MailRegisterActivity target;

  /**
   * This and the five View fields below are kept only so unbind can remove their click listeners.
   */
  public View ivBackView;

  public View textPhoneView;

  public View ivUsernameCleanView;

  public View ivMailAddrCleanView;

  public View tvUserAgreementDealView;

  public View tvRegisterView;

  @UiThread
  public MailRegisterActivity_ViewBinding(MailRegisterActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is missing from source, so every one of the fourteen views
   * must be in the layout.
   */
  @UiThread
  public MailRegisterActivity_ViewBinding(final MailRegisterActivity target, View source) {
    this.target = target;

    // Reused for each tappable view, holding the view between lookup, cast, field assignment and
    // listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick, so a double
    // tap on register sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_phone, "field 'text_phone' and method 'onViewClicked'");
    target.text_phone = Utils.castView(view, R.id.text_phone, "field 'text_phone'", TextView.class);
    this.textPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered by the
    // binder.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_username_clean, "field 'ivUsernameClean' and method 'onViewClicked'");
    target.ivUsernameClean = Utils.castView(view, R.id.iv_username_clean, "field 'ivUsernameClean'", ImageView.class);
    this.ivUsernameCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.checkBoxPasswordShow = Utils.findRequiredViewAsType(source, R.id.cb_password_show, "field 'checkBoxPasswordShow'", CheckBox.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.checkBoxPasswordShowAgain = Utils.findRequiredViewAsType(source, R.id.cb_password_show_again, "field 'checkBoxPasswordShowAgain'", CheckBox.class);
    target.etMailAddr = Utils.findRequiredViewAsType(source, R.id.et_mail_addr, "field 'etMailAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mail_addr_clean, "field 'ivMailAddrClean' and method 'onViewClicked'");
    target.ivMailAddrClean = Utils.castView(view, R.id.iv_mail_addr_clean, "field 'ivMailAddrClean'", ImageView.class);
    this.ivMailAddrCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBoxUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'checkBoxUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement_deal, "field 'tvUserAgreementDeal' and method 'onViewClicked'");
    target.tvUserAgreementDeal = Utils.castView(view, R.id.tv_user_agreement_deal, "field 'tvUserAgreementDeal'", TextView.class);
    this.tvUserAgreementDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    this.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite code field is bound with no listener, matching the activity, which only reads it
    // on submit.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailRegisterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding the views.
    target.ivBack = null;
    target.text_phone = null;
    target.etUsername = null;
    target.ivUsernameClean = null;
    target.etPassword = null;
    target.checkBoxPasswordShow = null;
    target.etPasswordAgain = null;
    target.checkBoxPasswordShowAgain = null;
    target.etMailAddr = null;
    target.ivMailAddrClean = null;
    target.checkBoxUserAgreement = null;
    target.tvUserAgreementDeal = null;
    target.tvRegister = null;
    target.etInviteCode = null;

    // Each anonymous listener captures target. Detaching them stops the views from keeping the
    // activity reachable through the listener.
    this.ivBackView.setOnClickListener(null);
    this.ivBackView = null;
    this.textPhoneView.setOnClickListener(null);
    this.textPhoneView = null;
    this.ivUsernameCleanView.setOnClickListener(null);
    this.ivUsernameCleanView = null;
    this.ivMailAddrCleanView.setOnClickListener(null);
    this.ivMailAddrCleanView = null;
    this.tvUserAgreementDealView.setOnClickListener(null);
    this.tvUserAgreementDealView = null;
    this.tvRegisterView.setOnClickListener(null);
    this.tvRegisterView = null;
  }
}
