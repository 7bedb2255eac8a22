/*
 * Lets the member edit a nickname, a QQ number and a Taobao account and change the avatar, while
 * the presenter does the network work and calls back into the view methods here. Member info is
 * requested in initData and again on each resume. showMemberInfo refreshes the avatar on every
 * answer but fills the three fields only on its first call, guarded by fieldsLoaded. One text
 * watcher keeps the save button enabled only while all three fields hold non-blank text. A picked
 * image comes back through onActivityResult, is wrapped as a multipart part and uploaded, and
 * updateAvatar draws what the presenter returns.
 */
package com.dalsatro.android.module.settings.editoruserinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditorUserInfoActivity extends BaseActivity<EditorUserInfoPresenter> implements EditorUserInfoView, TextWatcher {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.img_user_avator)
    public CircleImageView img_user_avator;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.ed_qq)
    public EditText ed_qq;
    @BindView(R.id.ed_taobao)
    public EditText ed_taobao;
    @BindView(R.id.tv_save)
    public TextView tv_save;

    /**
     * Request code handed to the image selector and matched in onActivityResult to recognise its
     * answer.
     */
    public static final int REQUEST_SELECT_IMAGE = 10;

    /**
     * Paths the image selector returns under the "select_result" extra; only the first is
     * uploaded.
     */
    public ArrayList<String> selectedPaths;

    /**
     * Set once the fields hold the server's values, so later reloads leave unsaved edits alone.
     */
    public boolean fieldsLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor_user_info;
    }

    @Override
    public EditorUserInfoPresenter createPresenter() {
        return new EditorUserInfoPresenter(this);
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void initViews() {
        // Save starts disabled; afterTextChanged turns it on once every field has text.
        tv_save.setClickable(false);
        // One watcher serves all three fields, so an edit in any of them re-checks all three
        // together.
        ed_name.addTextChangedListener(this);
        ed_qq.addTextChangedListener(this);
        ed_taobao.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads all three fields instead of the Editable passed in, so the result does not depend
        // on which field changed.
        String name = ed_name.getText().toString().trim();
        String qq = ed_qq.getText().toString().trim();
        String taobao = ed_taobao.getText().toString().trim();

        // Values are trimmed first, so a field holding only spaces counts as empty and keeps save
        // off. setSelected follows setClickable so the button's selected look matches whether it
        // can be pressed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(qq) || TextUtils.isEmpty(taobao)) {
            tv_save.setClickable(false);
            tv_save.setSelected(false);
        } else {
            tv_save.setClickable(true);
            tv_save.setSelected(true);
        }
    }

    @Override
    public void initData() {
        // First request for member info; onResume asks again.
        presenter.loadMemberInfo();
    }

    @Override
    public void showMemberInfo(BaseBean<MemberInfoData> memberInfoData) {

        // Runs before the fieldsLoaded guard, so the avatar is refreshed on every answer,
        // including those that arrive after the fields are filled. The default drawable shows
        // while loading and on failure.
        Glide.with(this).load(memberInfoData.result.getMember_info().getMember_avatar())
                .placeholder(R.drawable.img_my_avatar_default)
                .error(R.drawable.img_my_avatar_default)
                .into(img_user_avator);
        if (fieldsLoaded) {
            return;
        }
        // Set before the fields are filled; the setText calls below fire the watcher, so save
        // becomes enabled here when all three values are non-blank.
        fieldsLoaded = true;
        // Each field falls back to a value read from SpUtil when the server value is empty or
        // null.
        if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_nickname()) || memberInfoData.result.getMember_info().getMember_nickname() == null) {
            ed_name.setText(SpUtil.getString(""));
        } else {
            ed_name.setText(memberInfoData.result.getMember_info().getMember_nickname() + "");
        }
        if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_qq()) || memberInfoData.result.getMember_info().getMember_qq() == null) {
            ed_qq.setText(SpUtil.getString(""));
        } else {
            ed_qq.setText(memberInfoData.result.getMember_info().getMember_qq() + "");
        }
        if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_ww()) || memberInfoData.result.getMember_info().getMember_ww() == null) {
            ed_taobao.setText(SpUtil.getString(""));
        } else {
            ed_taobao.setText(memberInfoData.result.getMember_info().getMember_ww() + "");
        }
    }

    @Override
    public void showTipToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showNoticeToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void updateAvatar(BaseBean<Object> avatar) {
        // Whatever the upload returns in result is passed to Glide as the image source; if it
        // cannot be loaded, the default drawable shows.
        Glide.with(this).load(avatar.result)
                .placeholder(R.drawable.img_my_avatar_default).error(R.drawable.img_my_avatar_default)
                .into(img_user_avator);
    }

    @Override
    public void onSaveSuccess() {
        // The screen closes only after the presenter reports a successful save.
        ToastUtil.showCenterToast("保存成功");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the selector's request is handled, and only when it returned an Intent.
        if (requestCode == REQUEST_SELECT_IMAGE && data != null) {
            selectedPaths = data.getStringArrayListExtra("select_result");
            // The selector is opened in single mode, so the first path is the chosen image.
            File file = new File(selectedPaths.get(0));

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file is sent under the form field "memberavatar" with its own file name; the
            // presenter's answer comes back through updateAvatar.
            MultipartBody.Part part = MultipartBody.Part.createFormData("memberavatar", file.getName(), requestBody);
            presenter.uploadAvatar(part);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the image selector. Only the first
        // answer fills the fields, so text not yet saved stays.
        presenter.loadMemberInfo();
    }

    @OnClick({R.id.iv_back, R.id.img_user_avator, R.id.tv_save})
    public void onViewClicked(View view) {
        // One handler serves the three views listed in @OnClick and branches on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The selector is set to a square crop (ratio 1.0), single selection, camera allowed
            // and preview on, and its result returns with REQUEST_SELECT_IMAGE.
            case R.id.img_user_avator:
                // open the image selector for a new avatar
                com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(true).setCrop(true).setCropRatio(1.0F).setSingle(true).canPreview(true).start(this, REQUEST_SELECT_IMAGE);
                break;
            case R.id.tv_save:
                // Values are trimmed the same way afterTextChanged checks them, so what is sent is
                // exactly what enabled the button.
                String name = ed_name.getText().toString().trim();
                String qq = ed_qq.getText().toString().trim();
                String taobao = ed_taobao.getText().toString().trim();
                presenter.saveUserInfo(name, qq, taobao);
                break;
        }
    }
}
