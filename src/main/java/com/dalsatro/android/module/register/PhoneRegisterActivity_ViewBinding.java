/*
 * Binds the phone registration screen's views by id into fields of PhoneRegisterActivity with
 * ButterKnife's Utils helpers. Clicks on six of those views all go to the activity's single
 * onViewClicked, which receives the tapped view. The constructor needs the activity's content
 * already in place, because every lookup throws on a missing id. unbind is called once,
 * afterwards, to null the activity's fields and remove the listeners. The binding's state is
 * target plus the kept click views, and unbind clears both.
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

public class PhoneRegisterActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  public PhoneRegisterActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  public View ivBackView;
  public View textMailView;
  public View ivPhoneNumCleanView;
  public View tvVerficationCodeView;
  public View tvUserAgreementDealView;
  public View tvRegisterView;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view's type and reports the same field name if the view is not an
    // ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // run its re-enable step after the previous tap. It forwards the view so onViewClicked can
    // tell the six buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mail, "field 'text_mail' and method 'onViewClicked'");
    target.text_mail = Utils.castView(view, R.id.text_mail, "field 'text_mail'", TextView.class);
    this.textMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept for unbind.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_num_clean, "field 'ivPhoneNumClean' and method 'onViewClicked'");
    target.ivPhoneNumClean = Utils.castView(view, R.id.iv_phone_num_clean, "field 'ivPhoneNumClean'", ImageView.class);
    this.ivPhoneNumCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verfication_code, "field 'tvVerficationCode' and method 'onViewClicked'");
    target.tvVerficationCode = Utils.castView(view, R.id.tv_verfication_code, "field 'tvVerficationCode'", TextView.class);
    this.tvVerficationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPasswordShow = Utils.findRequiredViewAsType(source, R.id.cb_password_show, "field 'cbPasswordShow'", CheckBox.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.cbPasswordShowAgain = Utils.findRequiredViewAsType(source, R.id.cb_password_show_again, "field 'cbPasswordShowAgain'", CheckBox.class);
    target.cbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", CheckBox.class);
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
    // etInviteCode is bound last and, like the other input fields, gets no listener.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this one so the bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // After these assignments the activity no longer references the bound views.
    target.ivBack = null;
    target.text_mail = null;
    target.etPhoneNum = null;
    target.ivPhoneNumClean = null;
    target.etVerificationCode = null;
    target.tvVerficationCode = null;
    target.etPassword = null;
    target.cbPasswordShow = null;
    target.etPasswordAgain = null;
    target.cbPasswordShowAgain = null;
    target.cbUserAgreement = null;
    target.tvUserAgreementDeal = null;
    target.tvRegister = null;
    target.etInviteCode = null;

    // Each listener is removed before its view is dropped, so a view still on screen no longer
    // calls into the activity.
    this.ivBackView.setOnClickListener(null);
    this.ivBackView = null;
    this.textMailView.setOnClickListener(null);
    this.textMailView = null;
    this.ivPhoneNumCleanView.setOnClickListener(null);
    this.ivPhoneNumCleanView = null;
    this.tvVerficationCodeView.setOnClickListener(null);
    this.tvVerficationCodeView = null;
    this.tvUserAgreementDealView.setOnClickListener(null);
    this.tvUserAgreementDealView = null;
    this.tvRegisterView.setOnClickListener(null);
    this.tvRegisterView = null;
  }
}
