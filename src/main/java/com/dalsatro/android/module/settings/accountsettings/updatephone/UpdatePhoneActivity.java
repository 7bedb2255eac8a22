/*
 * Lets the user enter a new phone number and a code, request the code, and submit it through the
 * presenter. Both text fields share one watcher, afterTextChanged, which decides from their
 * contents whether the send and save buttons accept clicks. Sending starts a 60-second countdown
 * that locks the send button. The counting flag links the timer callbacks and the watcher, so
 * edits cannot unlock the button early. initViews must run before any edit or click, because it
 * registers the watcher and builds the timer that onViewClicked starts and onDestroy cancels.
 */
package com.dalsatro.android.module.settings.accountsettings.updatephone;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.module.settings.accountsettings.AccountSettingsActivity;
import com.dalsatro.android.util.ToastUtil;

public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneView, TextWatcher {

  @BindView(R.id.iv_back)
  public ImageView iv_back;
  @BindView(R.id.et_phone)
  public EditText et_phone;
  @BindView(R.id.et_yan_code)
  public EditText et_yan_code;
  @BindView(R.id.tv_save)
  public TextView tv_save;
  @BindView(R.id.text_send_code)
  public TextView text_send_code;
  @BindView(R.id.text_phone)
  public TextView text_phone;
  public CountDownTimer countDownTimer;
  /**
   * True while the countdown runs, so that editing the phone field cannot unlock the send button.
   */
  public boolean counting;

  @Override
  public void initViews() {
    // Both buttons start locked, and only the watcher unlocks them once the fields hold text.
    tv_save.setClickable(false);
    text_send_code.setClickable(false);
    et_phone.addTextChangedListener(this);
    et_yan_code.addTextChangedListener(this);

    // Runs 60000 ms with a tick every 1000 ms, and integer division shows whole seconds left, so
    // 59800 ms remaining reads as "59s".
    countDownTimer = new CountDownTimer(1000 * 60, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        text_send_code.setText(millisUntilFinished / 1000 + "s");
        // Locked on every tick; afterTextChanged leaves the send button locked while counting.
        text_send_code.setClickable(false);
        text_send_code.setBackgroundResource(R.drawable.shape_order_gray_bg);
        text_send_code.setTextColor(Color.parseColor("#AAAAAA"));
      }

      @Override
      public void onFinish() {
        // Clears the flag so later edits may enable sending again. The button is made clickable
        // here without reading the phone field, and the next edit re-evaluates it.
        counting = false;
        text_send_code.setClickable(true);
        text_send_code.setTextColor(Color.parseColor("#F00000"));
        text_send_code.setBackgroundResource(R.drawable.selector_verfication_auth_code);
        text_send_code.setText("发送");
      }
    };
  }

  @Override
  public void initData() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_update_phone;
  }

  @Override
  public UpdatePhonePresenter createPresenter() {
    return new UpdatePhonePresenter(this);
  }

  @Override
  public void showMessage(String message) {
    ToastUtil.showCenterToast(message);
  }

  @Override
  public void showError(String errorMsg) {
    ToastUtil.showCenterToast(errorMsg);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // The Editable argument is ignored because one watcher serves both fields. Both fields are
    // read directly, so an edit to either one re-evaluates both buttons.
    String phone = et_phone.getText().toString();
    String code = et_yan_code.getText().toString();

    // Any non-empty phone text enables sending, unless the countdown runs, and no format check is
    // made here.
    if (!TextUtils.isEmpty(phone)) {
      text_send_code.setClickable(!counting);
    } else {
      text_send_code.setClickable(false);
    }

    // Selected state mirrors clickability so the button's look matches whether it responds.
    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
      tv_save.setClickable(true);
      tv_save.setSelected(true);
    } else {
      tv_save.setClickable(false);
      tv_save.setSelected(false);
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_save, R.id.text_send_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;

      case R.id.text_send_code:
        String phone = et_phone.getText().toString();
        // The timer starts and the flag is set before the request, so the button stays locked
        // whatever the request's outcome. The phone text is passed untrimmed.
        countDownTimer.start();
        counting = true;
        presenter.sendVerificationCode(phone);
        break;
      case R.id.tv_save:
        // Only the trimmed code goes to the presenter. The watcher tests untrimmed text, so a code
        // of only spaces enables save and arrives here as an empty string.
        String code = et_yan_code.getText().toString().trim();
        presenter.updatePhone(code);
        break;
    }
  }

  @Override
  public void goToAccountSettings() {
    // Finishing after the start means back does not return to this screen.
    Intent intent = new Intent(this, AccountSettingsActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onDestroy() {
    // Cancelled so no tick or finish callback touches the views of a destroyed activity.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }
}
