/*
 * Real-name verification screen: the member picks an ID type, types a name and ID number, and
 * uploads three ID photos one at a time. showAuthInfo picks the mode from the member's auth state.
 * States 0 and 2 leave the form editable and attach the text watcher; states 1 and 3 show the
 * stored values read-only and hide submit. Opening a photo slot records it in selectedImageIndex,
 * onActivityResult uploads the picked file for that slot, and showUploadedImage fills the slot and
 * keeps the returned file name. afterTextChanged is the shared check that enables submit, and it
 * is also called directly with null whenever a slot or the type changes.
 */
package com.dalsatro.android.module.settings.realnameauth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AuthImageBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.Util;
import com.dalsatro.android.widget.GlideEngine;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter> implements RealNameAuthView, TextWatcher {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.rela_card_type)
    public RelativeLayout rela_card_type;
    @BindView(R.id.text_type_all)
    public TextView text_type_all;
    @BindView(R.id.text_real_name)
    public TextView text_real_name;
    @BindView(R.id.ed_real_name)
    public EditText ed_real_name;
    @BindView(R.id.text_real_card)
    public TextView text_real_card;
    @BindView(R.id.ed_real_card)
    public EditText ed_real_card;
    @BindView(R.id.img_auth_positive)
    public ImageView img_auth_positive;
    @BindView(R.id.img_auth_back)
    public ImageView img_auth_back;
    @BindView(R.id.img_auth_hold)
    public ImageView img_auth_hold;

    @BindView(R.id.rela_back)
    public RelativeLayout rela_back;
    @BindView(R.id.rela_hold)
    public RelativeLayout rela_hold;
    @BindView(R.id.real_positive)
    public RelativeLayout real_positive;

    @BindView(R.id.img_delete_positive)
    public ImageView img_delete_positive;
    @BindView(R.id.img_delete_back)
    public ImageView img_delete_back;
    @BindView(R.id.img_delete_hold)
    public ImageView img_delete_hold;

    @BindView(R.id.img_positive)
    public ImageView img_positive;
    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.img_hold)
    public ImageView img_hold;

    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    /**
     * Labels for the type picker, rebuilt each time it opens; a label's index is what ends up in
     * cardType.
     */
    public List<String> cardTypeList;

    /**
     * File names returned by the upload, one per slot; null means the slot is empty and blocks
     * submit.
     */
    public String positiveFileName;
    public String backFileName;
    public String holdFileName;
    /**
     * Picked row index as text, e.g. "2" for the third label; stays null until the picker is used.
     */
    public String cardType;

    /**
     * Slot the next picker result belongs to: 0 for positive, 1 for back, 2 for hold, -1 before
     * any slot is opened.
     */
    public int selectedImageIndex = -1;

    public ArrayList<String> selectedPaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    @Override
    public void initViews() {
        // Submit starts disabled; afterTextChanged is what turns it on.
        tv_submit.setClickable(false);
        presenter.loadMemberInfo();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable argument is never read, which is why other methods call this with null to
        // re-check the form.
        String type = text_type_all.getText().toString().trim();
        String name = ed_real_name.getText().toString().trim();
        String card = ed_real_card.getText().toString().trim();

        // Needs three non-blank texts and three non-null file names; for example, name and number
        // typed with only two photos uploaded keeps submit off.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(name) || TextUtils.isEmpty(card)
                || positiveFileName == null || backFileName == null || holdFileName == null) {
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        } else {
            tv_submit.setClickable(true);
            tv_submit.setSelected(true);
        }
    }

    @Override
    public void initData() {
        presenter.loadMemberInfo();
    }

    @Override
    public void showAuthInfo(BaseBean<MemberInfoData> memberInfoData) {

        // Only states 0 to 3 are handled; any other value leaves the screen as laid out.
        if (memberInfoData.result.getMember_info().getMember_auth_state() == 0) {
            // The watcher is attached only in the editable states, so typing cannot enable submit
            // on a read-only screen.
            ed_real_name.addTextChangedListener(this);
            ed_real_card.addTextChangedListener(this);
            text_real_name.setVisibility(View.GONE);
            text_real_card.setVisibility(View.GONE);
            ToastUtil.showCenterToast("请先实名认证");
        } else if (memberInfoData.result.getMember_info().getMember_auth_state() == 1) {
            // Read-only mode: submit is hidden, and the stored type, name, number and images take
            // the place of the inputs.
            tv_submit.setVisibility(View.INVISIBLE);
            // Type codes 0, 1 and 2 map to the same labels, in the same order, as the picker list,
            // so a stored code matches a picker row index.
            if (memberInfoData.result.getMember_info().getMember_auth_idcard_type() == 0) {
                text_type_all.setText("中国内地");
            } else if (memberInfoData.result.getMember_info().getMember_auth_idcard_type() == 1) {
                text_type_all.setText("中国港澳台");
            } else if (memberInfoData.result.getMember_info().getMember_auth_idcard_type() == 2) {
                text_type_all.setText("国外");
            }

            text_real_name.setVisibility(View.VISIBLE);
            text_real_card.setVisibility(View.VISIBLE);

            // An empty or null stored name shows as blank text.
            if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_auth_name()) || memberInfoData.result.getMember_info().getMember_auth_name() == null) {
                text_real_name.setText("");
            } else {
                text_real_name.setText(memberInfoData.result.getMember_info().getMember_auth_name() + "");
            }
            if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_auth_idcard()) || memberInfoData.result.getMember_info().getMember_auth_idcard() == null) {
                text_real_card.setText("");
            } else {
                text_real_card.setText(memberInfoData.result.getMember_info().getMember_auth_idcard() + "");
            }

            ed_real_name.setVisibility(View.GONE);
            ed_real_card.setVisibility(View.GONE);

            Glide.with(this).load(memberInfoData.result.getMember_info().getMember_auth_idcard_image1_url()).into(img_auth_positive);
            Glide.with(this).load(memberInfoData.result.getMember_info().getMember_auth_idcard_image2_url()).into(img_auth_back);
            Glide.with(this).load(memberInfoData.result.getMember_info().getMember_auth_idcard_image3_url()).into(img_auth_hold);
            // With clickability off, the type row and the three slots no longer open pickers.
            rela_card_type.setClickable(false);
            img_auth_positive.setClickable(false);
            img_auth_back.setClickable(false);
            img_auth_hold.setClickable(false);

            ToastUtil.showCenterToast("审核中");
        } else if (memberInfoData.result.getMember_info().getMember_auth_state() == 2) {
            // State 2 is editable like state 0, but the toast shows the server's refusal text
            // instead.
            ed_real_name.addTextChangedListener(this);
            ed_real_card.addTextChangedListener(this);
            text_real_name.setVisibility(View.GONE);
            text_real_card.setVisibility(View.GONE);
            ToastUtil.showCenterToast(memberInfoData.result.getMember_info().getMember_auth_refuse());
        } else if (memberInfoData.result.getMember_info().getMember_auth_state() == 3) {
            // State 3 builds the same read-only screen as state 1; only the toast differs.
            tv_submit.setVisibility(View.INVISIBLE);
            if (memberInfoData.result.getMember_info().getMember_auth_idcard_type() == 0) {
                text_type_all.setText("中国内地");
            } else if (memberInfoData.result.getMember_info().getMember_auth_idcard_type() == 1) {
                text_type_all.setText("中国港澳台");
            } else if (memberInfoData.result.getMember_info().getMember_auth_idcard_type() == 2) {
                text_type_all.setText("国外");
            }

            text_real_name.setVisibility(View.VISIBLE);
            text_real_card.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_auth_name()) || memberInfoData.result.getMember_info().getMember_auth_name() == null) {
                text_real_name.setText("");
            } else {
                text_real_name.setText(memberInfoData.result.getMember_info().getMember_auth_name() + "");
            }
            if (TextUtils.isEmpty(memberInfoData.result.getMember_info().getMember_auth_idcard()) || memberInfoData.result.getMember_info().getMember_auth_idcard() == null) {
                text_real_card.setText("");
            } else {
                text_real_card.setText(memberInfoData.result.getMember_info().getMember_auth_idcard() + "");
            }

            ed_real_name.setVisibility(View.GONE);
            ed_real_card.setVisibility(View.GONE);

            Glide.with(this).load(memberInfoData.result.getMember_info().getMember_auth_idcard_image1_url()).into(img_auth_positive);
            Glide.with(this).load(memberInfoData.result.getMember_info().getMember_auth_idcard_image2_url()).into(img_auth_back);
            Glide.with(this).load(memberInfoData.result.getMember_info().getMember_auth_idcard_image3_url()).into(img_auth_hold);
            rela_card_type.setClickable(false);
            img_auth_positive.setClickable(false);
            img_auth_back.setClickable(false);
            img_auth_hold.setClickable(false);

            ToastUtil.showCenterToast("已认证");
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
    public void showSystemToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    public void showUploadedImage(BaseBean<AuthImageBean> uploadedImage) {
        // The slot is taken from selectedImageIndex, so it must still hold the index that was set
        // when that slot's picker was opened.
        if (selectedImageIndex == 0) {
            // The preview layout replaces the add placeholder, and the image is drawn with 8-pixel
            // rounded corners.
            real_positive.setVisibility(View.VISIBLE);
            img_auth_positive.setVisibility(View.GONE);
            Glide.with(this)
                    .load(uploadedImage.result.getFile_path())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .into(img_positive);
            // The returned file name, not the path, is what submitAuth later sends for this slot.
            positiveFileName = uploadedImage.result.getFile_name();
        } else if (selectedImageIndex == 1) {
            rela_back.setVisibility(View.VISIBLE);
            img_auth_back.setVisibility(View.GONE);
            Glide.with(this)
                    .load(uploadedImage.result.getFile_path())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .into(img_back);
            backFileName = uploadedImage.result.getFile_name();
        } else if (selectedImageIndex == 2) {
            rela_hold.setVisibility(View.VISIBLE);
            img_auth_hold.setVisibility(View.GONE);
            Glide.with(this)
                    .load(uploadedImage.result.getFile_path())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .into(img_hold);
            holdFileName = uploadedImage.result.getFile_name();
        }
        // Re-checks the form now that a slot has been filled.
        afterTextChanged(null);
    }

    /**
     * Picks one gallery image with compression on, so the result carries a compressed path for
     * onActivityResult to upload.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .enableCrop(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .cropImageWideHigh(800, 800)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .compress(true)
                .maxSelectNum(1)
                .showCropGrid(true)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code is handled; the result is matched to a
        // slot through selectedImageIndex.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null && resultCode == RESULT_OK) {

            if (selectedImageIndex == 0) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    // The compressed copy is uploaded, which relies on compress(true) in
                    // openImagePicker.
                    String path = localMedia.getCompressPath();

                    File file = new File(path);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The form field name and the name passed to uploadImage match:
                    // member_auth_idcard_image1 for slot 0, while slots 1 and 2 use image2 and
                    // image3.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("member_auth_idcard_image1", file.getName(), requestBody);
                    presenter.uploadImage("member_auth_idcard_image1", part);
                }
            } else if (selectedImageIndex == 1) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    String path = localMedia.getCompressPath();

                    File file = new File(path);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("member_auth_idcard_image2", file.getName(), requestBody);
                    presenter.uploadImage("member_auth_idcard_image2", part);
                }
            } else if (selectedImageIndex == 2) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    String path = localMedia.getCompressPath();

                    File file = new File(path);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("member_auth_idcard_image3", file.getName(), requestBody);
                    presenter.uploadImage("member_auth_idcard_image3", part);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.img_auth_positive, R.id.img_auth_back, R.id.img_auth_hold,
            R.id.rela_card_type, R.id.tv_submit, R.id.img_delete_positive, R.id.img_delete_back, R.id.img_delete_hold})
    @SuppressLint("ResourceAsColor")
    public void onViewClicked(View view) {
        // One handler serves all nine bound views and branches on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_auth_positive:
                // Starting the picker returns at once and its result arrives later, so the index
                // set on the next line is in place before onActivityResult reads it.
                openImagePicker();
                selectedImageIndex = 0;
                break;
            case R.id.img_auth_back:
                openImagePicker();
                selectedImageIndex = 1;
                break;
            case R.id.img_auth_hold:
                openImagePicker();
                selectedImageIndex = 2;
                break;
            case R.id.rela_card_type:
                // Hides the keyboard so it does not cover the picker.
                Util.closeSoftKeyboard();
                cardTypeList = new ArrayList<>();
                cardTypeList.add("中国内地");
                cardTypeList.add("中国港澳台");
                cardTypeList.add("国外");

                // Only options1 is used, since a single list is set on the picker.
                com.bigkoo.pickerview.view.OptionsPickerView cardTypeOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String cardTypeName = cardTypeList.get(options1);

                                Log.i("onOptionsSelect", "onOptionsSelect: " + cardTypeName);
                                text_type_all.setText(cardTypeList.get(options1));
                                // Keeps the row index as text, e.g. row 1 gives "1", the same code
                                // showAuthInfo turns back into a label.
                                cardType = String.valueOf(options1);
                                // Re-checks the form because the type text just changed.
                                afterTextChanged(null);
                            }
                        })
                        .setTitleText("身份证类型")
                        .setTitleSize(16)
                        .setTitleBgColor(getResources().getColor(R.color.gray_f0f0f0))
                        .setSubCalSize(16)
                        .setCancelColor(getResources().getColor(R.color.gray_999999))
                        .setSubmitColor(getResources().getColor(R.color.orange_ff3e00))
                        .setDividerColor(getResources().getColor(R.color.gray_dddddd))
                        .setContentTextSize(18)
                        .setOutSideColor(Color.parseColor("#66000000"))
                        .setTextColorCenter(getResources().getColor(R.color.black_333333))
                        .build();
                // A single list makes this a one-level picker.
                cardTypeOptions.setPicker(cardTypeList);
                cardTypeOptions.show();
                break;
            case R.id.tv_submit:
                // Name and number are trimmed the same way afterTextChanged checks them, and are
                // sent with cardType and the three stored file names.
                String name = ed_real_name.getText().toString().trim();
                String card = ed_real_card.getText().toString().trim();

                presenter.submitAuth(cardType, name, card, positiveFileName
                        , backFileName, holdFileName, 1);
                break;
            case R.id.img_delete_positive:
                // Deleting brings back the add placeholder for the slot and forgets its stored file
                // name.
                presenter.deleteImage("member_auth_idcard_image1");
                // The name is cleared before the re-check, so submit turns off because every slot
                // must be filled.
                positiveFileName = null;
                afterTextChanged(null);
                img_auth_positive.setVisibility(View.VISIBLE);
                real_positive.setVisibility(View.GONE);
                break;
            case R.id.img_delete_back:
                presenter.deleteImage("member_auth_idcard_image2");
                // Same steps as the positive slot, here for image2 and the back slot.
                backFileName = null;
                afterTextChanged(null);
                img_auth_back.setVisibility(View.VISIBLE);
                rela_back.setVisibility(View.GONE);
                break;
            case R.id.img_delete_hold:
                presenter.deleteImage("member_auth_idcard_image3");
                // Same steps again, here for image3 and the hold slot.
                holdFileName = null;
                afterTextChanged(null);
                img_auth_hold.setVisibility(View.VISIBLE);
                rela_hold.setVisibility(View.GONE);
                break;
        }
    }
}
