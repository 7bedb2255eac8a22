/*
 * Drives the remittance top-up screen. The member picks an ID type, enters a real name and an ID
 * number, attaches payment proof images, and submits everything through RemitMoneyPresenter. The
 * presenter answers through the RemitMoneyView callbacks: showMemberInfo rebuilds the screen for
 * the member's review state, showRemitResult records each finished upload, and resetSubmitState
 * reloads member info after a submit. Picked images come back in onActivityResult, where they are
 * listed and uploaded at once; deletes call the presenter's drop method. The activity is its own
 * TextWatcher and enables submit only when the type, name and ID are all non-empty.
 */
package com.dalsatro.android.module.mine.remitmoney;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ComplaintImageAdapter;
import com.dalsatro.android.adapter.RemitImageAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.RemitBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.Util;
import com.dalsatro.android.widget.GlideEngine;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import app.ui.mine.remit.RemitMoneyPresenter;
import app.ui.mine.remit.RemitMoneyView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 汇款补款界面
 */
public class RemitMoneyActivity extends BaseActivity<RemitMoneyPresenter> implements RemitMoneyView, TextWatcher {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ed_real_name)
    EditText ed_real_name;
    /**
     * Trimmed name as last read from ed_real_name. Every watched edit and every submit tap
     * refreshes it.
     */
    private String realName;
    @BindView(R.id.ed_real_card)
    EditText ed_real_card;
    /**
     * Trimmed ID number, refreshed at the same points as realName.
     */
    private String idCard;
    /**
     * Read-only name label. It replaces ed_real_name while the member is under review or approved.
     */
    @BindView(R.id.text_real_name)
    TextView text_real_name;
    @BindView(R.id.text_real_card)
    TextView text_real_card;
    /**
     * Holds imageAdapter while proofs can be edited, or certAdapter while they are shown
     * read-only.
     */
    @BindView(R.id.recycler_pay_pz)
    RecyclerView recycler_pay_pz;
    /**
     * Add-proof button that opens the gallery. It is hidden once five or more proofs are listed.
     */
    @BindView(R.id.img_pz)
    ImageView img_pz;

    /**
     * Holds the chosen ID type label. submitRemit receives this text, and it must be non-empty
     * before afterTextChanged enables submit.
     */
    @BindView(R.id.text_type_all)
    TextView text_type_all;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rela_card_type)
    RelativeLayout rela_card_type;

    /**
     * Editable proof list with delete buttons. initImageList creates it, so it must exist before a
     * rejected-state showMemberInfo or a gallery result arrives, since both use it.
     */
    private ComplaintImageAdapter imageAdapter;
    /**
     * Read-only proof list, installed only for the under-review and approved states.
     */
    private RemitImageAdapter certAdapter;

    private String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remit_money;
    }

    @Override
    public RemitMoneyPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        return new RemitMoneyPresenter(this);
    }

    @Override
    public void showValidationError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rela_card_type, R.id.img_pz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pz:
                openImagePicker();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rela_card_type:
                Util.closeSoftKeyboard();
                // Rebuilt on every open. Indexes 0, 1 and 2 line up with the member_idcard_type
                // codes that showMemberInfo turns back into the same labels.
                cardTypes = new ArrayList<>();
                cardTypes.add("中国内地");
                cardTypes.add("中国港澳台");
                cardTypes.add("国外");

                //条件选择器
                //选项选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        Log.i("onOptionsSelect", "onOptionsSelect: " + cardTypes.get(options1));
                        // Only the first-level index is read, because setPicker is given a single
                        // flat list.
                        text_type_all.setText(cardTypes.get(options1));
                        // Re-runs the submit check after a type is chosen; the Editable argument
                        // is ignored, so null is fine. For example, with the name and ID already
                        // filled in, choosing a type turns submit on.
                        afterTextChanged(null);
                    }
                }).setTitleText("身份证类型")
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

                pvOptions.setPicker(cardTypes);
                pvOptions.show();
                break;
            case R.id.tv_submit:
                // The fields are re-read here rather than relying on the values the watcher last
                // stored.
                realName = ed_real_name.getText().toString().trim();
                idCard = ed_real_card.getText().toString().trim();
                presenter.submitRemit(text_type_all.getText().toString().trim(), realName, idCard, 1);
                break;
        }
    }

    /**
     * 调用图库
     */
    private void openImagePicker() {
        //参数很多，根据需要添加
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .enableCrop(false)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .cropImageWideHigh(800, 800)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .compress(true)
                .maxSelectNum(1)
                .showCropGrid(true)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable passed in is never read: all three inputs are re-read each time, so one
        // method serves both edit fields and the picker.
        realName = ed_real_name.getText().toString().trim();
        idCard = ed_real_card.getText().toString().trim();
        if (!TextUtils.isEmpty(text_type_all.getText().toString().trim()) && !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
            // Clickable and selected are always set together, so taps and the selected styling
            // never disagree.
            tv_submit.setClickable(true);
            tv_submit.setSelected(true);
        } else {
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        }
    }

    @Override
    public void initImageList() {
        // Must run before any code that uses imageAdapter. It starts the adapter with no data and
        // a vertical list.
        recycler_pay_pz.setVisibility(View.VISIBLE);
        imageAdapter = new ComplaintImageAdapter(R.layout.item_complaint_image, null, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_pay_pz.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_pay_pz.setAdapter(imageAdapter);
        imageAdapter.setOnDeleteListener(new ComplaintImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int deletePosition, String itemImage) {
                // The row's own path is sent: its last segment is the name the upload was sent
                // under, so the tapped row's proof is the one removed.
                presenter.dropPayRankCert(itemImage);
                imageAdapter.remove(deletePosition);
                // The threshold is five. Deleting from 5 rows leaves 4 and shows the button again.
                // INVISIBLE keeps its layout space.
                if (imageAdapter.getData().size() >= 5) {
                    img_pz.setVisibility(View.INVISIBLE);
                } else {
                    img_pz.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showRemitResult(BaseBean<RemitBean> bean) {
        // The name the last upload was saved under; the delete handlers send each row's own path.
        fileName = bean.result.getFile_name();
    }

    @Override
    public void showMemberError(String message) {
        ToastUtil.showCenterToast(message);
    }

    //状态(0=未提交；1=审核中；2=拒绝；3=通过)
    @Override
    public void showMemberInfo(BaseBean<MemberInfoData> bean) {
        // Only codes 0 to 3 change the screen; any other state leaves it as it is. State 0 keeps
        // the edit fields and just attaches the watcher.
        if (bean.result.getMember_info().getMember_rank_state() == 0) {
            ed_real_name.addTextChangedListener(this);
            ed_real_card.addTextChangedListener(this);
            text_real_name.setVisibility(View.GONE);
            text_real_card.setVisibility(View.GONE);
        } else if (bean.result.getMember_info().getMember_rank_state() == 3) {
            // Approved: submit is hidden and ID-type codes 0, 1 and 2 map to the picker's labels.
            // Any other code leaves the label unchanged.
            tv_submit.setVisibility(View.INVISIBLE);
            if (bean.result.getMember_info().getMember_idcard_type() == 0) {
                text_type_all.setText("中国内地");
            } else if (bean.result.getMember_info().getMember_idcard_type() == 1) {
                text_type_all.setText("中国港澳台");
            } else if (bean.result.getMember_info().getMember_idcard_type() == 2) {
                text_type_all.setText("国外");
            }

            text_real_name.setVisibility(View.VISIBLE);
            text_real_card.setVisibility(View.VISIBLE);
            // A null or empty name gives an empty label.
            if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_truename()) && bean.result.getMember_info().getMember_truename() != null) {
                text_real_name.setText(bean.result.getMember_info().getMember_truename() + "");
            } else {
                text_real_name.setText("");
            }
            if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_idcard()) && bean.result.getMember_info().getMember_idcard() != null) {
                text_real_card.setText(bean.result.getMember_info().getMember_idcard() + "");
            } else {
                text_real_card.setText("");
            }
            ed_real_name.setVisibility(View.GONE);
            ed_real_card.setVisibility(View.GONE);
            recycler_pay_pz.setVisibility(View.VISIBLE);
            img_pz.setVisibility(View.GONE);

            // Swaps in the read-only adapter, replacing whatever the list showed before. The
            // server's proof URLs are passed straight in.
            certAdapter = new RemitImageAdapter(R.layout.item_remit_image, null, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycler_pay_pz.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_pay_pz.setAdapter(certAdapter);
            List<String> pay_certs = bean.result.getMember_info().getMember_pay_rank_cert_url();
            certAdapter.setNewData(pay_certs);
            // Stops the type row from reacting to taps, so the approved type cannot be changed.
            rela_card_type.setClickable(false);
            ToastUtil.showCenterToast("已通过");
        } else if (bean.result.getMember_info().getMember_rank_state() == 1) {
            // Under review: the same read-only layout as the approved branch, with a different
            // toast.
            tv_submit.setVisibility(View.INVISIBLE);
            if (bean.result.getMember_info().getMember_idcard_type() == 0) {
                text_type_all.setText("中国内地");
            } else if (bean.result.getMember_info().getMember_idcard_type() == 1) {
                text_type_all.setText("中国港澳台");
            } else if (bean.result.getMember_info().getMember_idcard_type() == 2) {
                text_type_all.setText("国外");
            }
            text_real_name.setVisibility(View.VISIBLE);
            text_real_card.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_truename()) && bean.result.getMember_info().getMember_truename() != null) {
                text_real_name.setText(bean.result.getMember_info().getMember_truename() + "");
            } else {
                text_real_name.setText("");
            }
            if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_idcard()) && bean.result.getMember_info().getMember_idcard() != null) {
                text_real_card.setText(bean.result.getMember_info().getMember_idcard() + "");
            } else {
                text_real_card.setText("");
            }
            ed_real_name.setVisibility(View.GONE);
            ed_real_card.setVisibility(View.GONE);
            recycler_pay_pz.setVisibility(View.VISIBLE);
            img_pz.setVisibility(View.GONE);
            rela_card_type.setClickable(false);
            certAdapter = new RemitImageAdapter(R.layout.item_remit_image, null, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycler_pay_pz.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_pay_pz.setAdapter(certAdapter);
            List<String> pay_certs = bean.result.getMember_info().getMember_pay_rank_cert_url();
            certAdapter.setNewData(pay_certs);
            ToastUtil.showCenterToast("审核中");
        } else if (bean.result.getMember_info().getMember_rank_state() == 2) {
            // Rejected: the stored type, name and ID go back into the editable controls so they
            // can be corrected and resubmitted.
            if (bean.result.getMember_info().getMember_idcard_type() == 0) {
                text_type_all.setText("中国内地");
            } else if (bean.result.getMember_info().getMember_idcard_type() == 1) {
                text_type_all.setText("中国港澳台");
            } else if (bean.result.getMember_info().getMember_idcard_type() == 2) {
                text_type_all.setText("国外");
            }
            text_real_name.setVisibility(View.GONE);
            text_real_card.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_truename()) && bean.result.getMember_info().getMember_truename() != null) {
                ed_real_name.setText(bean.result.getMember_info().getMember_truename() + "");
            } else {
                ed_real_name.setText("");
            }
            if (!TextUtils.isEmpty(bean.result.getMember_info().getMember_idcard()) && bean.result.getMember_info().getMember_idcard() != null) {
                ed_real_card.setText(bean.result.getMember_info().getMember_idcard() + "");
            } else {
                ed_real_card.setText("");
            }
            ed_real_name.addTextChangedListener(this);
            ed_real_card.addTextChangedListener(this);
            List<String> list = bean.result.getMember_info().getMember_pay_rank_cert_url();
            // The server's proof URLs replace whatever imageAdapter held. The add button then
            // follows the same five-row rule.
            imageAdapter.setNewData(list);
            imageAdapter.notifyDataSetChanged();
            if (imageAdapter.getData().size() >= 5) {
                img_pz.setVisibility(View.INVISIBLE);
            } else {
                img_pz.setVisibility(View.VISIBLE);
            }
            // This replaces the listener from initImageList. Here the row's URL is sent for deletion.
            imageAdapter.setOnDeleteListener(new ComplaintImageAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int deletePosition, String itemImage) {
                    // The item is read before remove(). Reading it afterwards would return the
                    // next row, or fail at the last position.
                    presenter.dropPayRankCert(imageAdapter.getItem(deletePosition));
                    imageAdapter.remove(deletePosition);
                    if (imageAdapter.getData().size() >= 5) {
                        img_pz.setVisibility(View.INVISIBLE);
                    } else {
                        img_pz.setVisibility(View.VISIBLE);
                    }
                }
            });
            // String concatenation shows a null refusal reason as the text "null".
            ToastUtil.showCenterToast(bean.result.getMember_info().getMember_rank_refuse() + "");
        }

    }

    @Override
    public void resetSubmitState() {
        // Runs after a submit. It disables the button and reloads member info so that
        // showMemberInfo redraws the screen for the new state.
        tv_submit.setClickable(false);
        ed_real_name.addTextChangedListener(this);
        ed_real_card.addTextChangedListener(this);
        presenter.loadMemberInfo();
    }

    /**
     * Labels for the ID-type picker, recreated each time the picker opens.
     */
    private List<String> cardTypes;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only gallery results that carry data and RESULT_OK are handled; a cancelled pick
                // changes nothing.
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        if (list.size() > 0) {
                            // compress(true) in openImagePicker provides a compressed copy, and
                            // maxSelectNum(1) means only the first entry matters.
                            String filePath = list.get(0).getCompressPath();
                            // The local path is listed right away, before the upload finishes.
                            // showRemitResult later stores the server's file name.
                            imageAdapter.addData(filePath);
                            File file = new File(filePath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);// 创建RequestBody
                            // The form field pay_rank_cert carries the file under its own name.
                            // For example, a path ending in abc.jpg is sent as abc.jpg.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("pay_rank_cert", file.getName(), requestBody);// 创建MultipartBody.Part
                            presenter.uploadPayRankCert(part);
                        }
                        // Refreshes the list and the add button even when the result list was
                        // empty.
                        imageAdapter.notifyDataSetChanged();
                        if (imageAdapter.getData().size() >= 5) {
                            img_pz.setVisibility(View.INVISIBLE);
                        } else {
                            img_pz.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
