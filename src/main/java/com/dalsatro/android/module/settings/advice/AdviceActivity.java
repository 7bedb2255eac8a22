/*
 * Shows a feedback box whose submit button is enabled only while the trimmed text is non-blank.
 * Submitting closes the screen and shows a toast, and the entered text is not read on submit.
 */
package com.dalsatro.android.module.settings.advice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsatro.android.R;
import com.dalsatro.android.util.ToastUtil;

public class AdviceActivity extends AppCompatActivity implements TextWatcher {
  @BindView(R.id.iv_back)
  public ImageView iv_back;
  @BindView(R.id.ed_edvice)
  public EditText ed_edvice;
  @BindView(R.id.tv_submit)
  public TextView tv_submit;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advice);
    // Sets the status bar white with dark icons. ButterKnife.bind must follow setContentView
    // because it looks up views in the inflated layout.
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    ButterKnife.bind(this);

    // Submit starts disabled, and the watcher registered next is the only code that enables it.
    tv_submit.setClickable(false);
    tv_submit.setSelected(false);
    ed_edvice.addTextChangedListener(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Because of the trim, text made only of spaces keeps submit disabled.
    String advice = ed_edvice.getText().toString().trim();
    if (TextUtils.isEmpty(advice)){
      tv_submit.setClickable(false);
      tv_submit.setSelected(false);
    }else{
      tv_submit.setClickable(true);
      tv_submit.setSelected(true);
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()){
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_submit:
        // The toast call still runs after finish, because finish does not end this method.
        finish();
        ToastUtil.showCenterToast("提交成功");
        break;
    }
  }
}
