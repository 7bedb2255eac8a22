/*
 * Collects a partial-refund request for one order item: a reason from a server list, an amount
 * capped by the paid price, a note and picked images. Intent extras supply the order, item and
 * price, and initData asks the presenter for reasons, which arrive in showReasons. On submit, each
 * image without an uploaded name is sent on its own, and the request is parked in pendingSubmit.
 * Every showImage answer records a name and calls runPendingSubmit, which sends the request only
 * once all shown images have names. The presenter's onSubmitSuccess closes the screen.
 */
package com.dalsatro.android.module.aftersale.aftersalePrice;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ComplaintImageAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.Util;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;

import app.aftersale.price.AfterSalePricePresenter;
import app.aftersale.price.AfterSalePriceView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AfterSalePriceActivity extends BaseActivity<AfterSalePricePresenter> implements AfterSalePriceView, TextWatcher {

    @BindView(R.id.text_complaint)
    public TextView text_complaint;
    @BindView(R.id.ed_tuihuo_price)
    public EditText ed_tuihuo_price;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.img_complaint)
    public ImageView img_complaint;
    @BindView(R.id.rela_complaint)
    public RelativeLayout rela_complaint;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recycler_complaint)
    public RecyclerView recycler_complaint;
    @BindView(R.id.ed_tuihuo_content)
    public EditText ed_tuihuo_content;

    /**
     * Order, item and goods ids come from the launching intent and default to 0 when absent;
     * orderId and recId go out with both the reason request and the submit.
     */
    public int orderId;
    public int recId;
    public int goodsId;
    public int goodsNum;
    public List<AfterSaleReasonBean.ReasonListBean> reasonList;
    public String selectedReason;
    public int reasonId;
    /**
     * Holds the latest upload's name only; the submit reads the per-path map below instead.
     */
    public String uploadedFileName;
    /**
     * Paid price as text from the intent, parsed on submit as the upper bound for the refund
     * amount.
     */
    public String goodsPrice;
    public ArrayList<String> selectedImages;
    public ComplaintImageAdapter imageAdapter;

    /**
     * Ties onActivityResult to the image picker started from img_complaint.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10;

    public List<String> imageList;

    /**
     * Rebuilt on each runPendingSubmit call, in the adapter's image order.
     */
    public List<String> uploadedFileNames = new ArrayList<>();
    /**
     * JSON array of uploaded names passed to submitPrice, or null when no image is shown.
     */
    public String uploadedImagesJson;
    /**
     * The name each image's upload answered, by the image's path, so a second submit uploads only
     * the images that have none yet.
     */
    public Map<String, String> uploadedNames = new HashMap<>();

    public static final int REQUEST_CODE_REFUND = 1005;
    public String pricePattern = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";

    // Turns a leading "." into "0." and blocks input once two decimal places are filled
    public InputFilter priceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // With dest "12.34" and the cursor at the end (dstart 5), 5 - 5 = 0 < 3, so the key is
            // dropped. With the cursor before the point (dstart 2), 5 - 2 = 3, so the digit goes
            // in. "12." splits into one piece, so digits after a fresh point are allowed.
            String[] pieces = dest.toString().split("\\.");
            if(pieces.length > 1 && pieces[1].length() == 2 && dest.length() - dstart < 3) {
                return "";
            }
            // Returning null keeps the typed text as entered.
            return null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_price;
    }

    @Override
    public void initData() {
        orderId = getIntent().getIntExtra("order_id", 0);
        recId = getIntent().getIntExtra("rec_id", 0);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        // Reasons arrive later, in showReasons.
        presenter.loadReasons(recId, orderId);

        goodsPrice = getIntent().getStringExtra("goods_price");
        goodsNum = getIntent().getIntExtra("goods_num", 0);

        recycler_complaint.setVisibility(View.VISIBLE);
        // The adapter starts empty; paths are added from the picker result in onActivityResult.
        imageAdapter = new ComplaintImageAdapter(R.layout.item_complaint_image, null, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_complaint.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_complaint.setAdapter(imageAdapter);

        // Below three images the add button returns: deleting one of three leaves two and shows
        // it. A removed path keeps its entry in uploadedNames, but runPendingSubmit walks only the
        // adapter's paths, so that name is not sent.
        imageAdapter.setOnDeleteListener(new ComplaintImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, String path) {
                imageAdapter.remove(position);
                if (imageAdapter.getData().size() >= 3) {
                    img_complaint.setVisibility(View.INVISIBLE);
                } else {
                    img_complaint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Submit starts unclickable; afterTextChanged enables it once the amount field holds text.
        tv_submit.setClickable(false);
        ed_tuihuo_price.setFilters(new InputFilter[]{priceFilter});
        ed_tuihuo_price.addTextChangedListener(this);
        ed_tuihuo_content.addTextChangedListener(this);
    }

    @Override
    public AfterSalePricePresenter createPresenter() {
        return new AfterSalePricePresenter(this);
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil.showCenterToast(warning);
    }

    @Override
    public void showError(String error) {
        ToastUtil.showCenterToast(error);
    }

    @Override
    public void showReasons(BaseBean<AfterSaleReasonBean> reasonBeanBaseBean) {
        // The first reason is preselected, so a submit without opening the picker still carries a
        // reasonId.
        if (reasonBeanBaseBean.result != null) {
            if (reasonBeanBaseBean.result.getReason_list() != null && reasonBeanBaseBean.result.getReason_list().size() > 0) {
                text_complaint.setText(reasonBeanBaseBean.result.getReason_list().get(0).getReason_info());
                reasonList = reasonBeanBaseBean.result.getReason_list();
                reasonId = reasonList.get(0).getReason_id();
            }
        }
    }

    @Override
    public void showImage(String path, BaseBean<ComplaintImageBean> complaintImageBeanBaseBean) {
        // path is the one passed to uploadImage, so the name is filed under the image it belongs
        // to.
        uploadedFileName = complaintImageBeanBaseBean.result.getFile_name();
        uploadedNames.put(path, uploadedFileName);
        // Each answer retries the parked submit; only the answer that completes the set of names
        // sends it.
        runPendingSubmit();
    }

    public Runnable pendingSubmit;

    public void runPendingSubmit() {
        // The names of the images still shown, serialized in their order: two give
        // ["a.jpg","b.jpg"]. Nothing is sent while one of them has no name yet.
        uploadedFileNames.clear();
        for (String path : imageAdapter.getData()) {
            if (uploadedNames.get(path) == null) {
                return;
            }
            uploadedFileNames.add(uploadedNames.get(path));
        }
        uploadedImagesJson = uploadedFileNames.isEmpty() ? null : new Gson().toJson(uploadedFileNames);
        // The runnable is cleared before it runs, so a later upload answer cannot send the same
        // request twice.
        Runnable submit = pendingSubmit;
        pendingSubmit = null;
        if (submit != null) {
            submit.run();
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.showCenterToast("提交成功");
        finish();
    }

    @OnClick({R.id.iv_back, R.id.rela_complaint, R.id.img_complaint, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rela_complaint:
                Util.closeSoftKeyboard();
                // The picker opens only after showReasons has filled reasonList.
                if (reasonList != null && reasonList.size() > 0) {
                    showReasonPicker("请选择退款原因");
                }
                break;
            case R.id.img_complaint:
                // Single selection with a square crop; the chosen path comes back in
                // onActivityResult under REQUEST_CODE_PICK_IMAGE.
                ImageSelector
                        .builder()
                        .useCamera(true)
                        .setCrop(true)
                        .setCropRatio(1f)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.tv_submit:
                // One multipart upload per image not uploaded yet, each under the form field
                // "refund_pic".
                pendingSubmit = null;
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    String path = imageAdapter.getData().get(i);
                    // Images already uploaded on an earlier attempt are skipped, matched by path.
                    if (uploadedNames.get(path) != null) {
                        continue;
                    }
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("refund_pic", file.getName(), requestFile);
                    presenter.uploadImage(path, body);
                }
                String price = ed_tuihuo_price.getText().toString().trim();
                String refund_replay = ed_tuihuo_content.getText().toString().trim();

                // The paid price is rounded to two decimals before comparing: goods_price "19.9"
                // becomes "19.90", so an amount of 20 is rejected with a toast and nothing is
                // submitted.
                double paidPrice = Double.parseDouble(goodsPrice);
                DecimalFormat df = new DecimalFormat("0.00");
                String format = df.format(paidPrice);
                Double refundAmount = Double.valueOf(price);
                Double priceDouble = Double.valueOf(format);

                if (refundAmount > priceDouble) {
                    ToastUtil.showCenterToast("退款金额超出支付金额");
                    return;
                }

                // uploadedImagesJson stays null when no image was added.
                pendingSubmit = () -> presenter.submitPrice(orderId, recId, Float.parseFloat(price), reasonId, refund_replay, uploadedImagesJson);
                // The submit waits until every image's upload has answered with its name.
                runPendingSubmit();

                break;
        }
    }

    private void showReasonPicker(String title) {
        // options1 indexes reasonList because the same list is handed to setPicker below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String itemText = reasonList.get(options1).getPickerViewText();
                text_complaint.setText(itemText);
                reasonId = reasonList.get(options1).getReason_id();
            }
        })
                .setTitleText(title)
                .setTitleSize(16)
                .setTitleBgColor(getResources().getColor(R.color.gray_f0f0f0))
                .setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.gray_999999))
                .setSubmitColor(getResources().getColor(R.color.red_f00000))
                .setDividerColor(getResources().getColor(R.color.gray_dddddd))
                .setContentTextSize(18)
                .setOutSideColor(Color.parseColor("#66000000"))
                .setTextColorCenter(getResources().getColor(R.color.black_333333))
                .build();

        pvOptions.setPicker(reasonList);
        pvOptions.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String price = ed_tuihuo_price.getText().toString().trim();
        if (!TextUtils.isEmpty(reasonId + "") && !TextUtils.isEmpty(price)) {
            tv_submit.setClickable(true);
            tv_submit.setSelected(true);
        } else {
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves data null and changes nothing; otherwise the paths come back in
        // the "select_result" extra.
        if (requestCode == REQUEST_CODE_PICK_IMAGE){
            if (data != null){
                selectedImages = data.getStringArrayListExtra("select_result");
                imageAdapter.addData(selectedImages);
                imageAdapter.notifyDataSetChanged();
                // At three images the add button hides but keeps its space in the layout.
                if (imageAdapter.getData().size() >= 3) {
                    img_complaint.setVisibility(View.INVISIBLE);
                } else {
                    img_complaint.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
