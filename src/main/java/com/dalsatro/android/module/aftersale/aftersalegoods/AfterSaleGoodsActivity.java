/*
 * Collects a goods-return request: the return amount, quantity and description, one reason from a
 * list loaded from the server, and photos, then sends it through the presenter. initData reads the
 * order and goods values from the launching intent and asks for reasons, which arrive in
 * showGoodsReasons; photos come back from the image selector in onActivityResult. On submit, each
 * photo without an uploaded name is uploaded, the amount and quantity are checked against the
 * purchase, and the submit is parked in pendingSubmit. runPendingSubmit fires it once every shown
 * photo has a name in uploadedNames, so it is called both right after the checks and from
 * showGoodsImage as each upload answers.
 */
package com.dalsatro.android.module.aftersale.aftersalegoods;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AfterSaleReasonListAdapter;
import com.dalsatro.android.adapter.ComplaintImageAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.Util;

import app.aftersale.goods.AfterSaleGoodsPresenter;
import app.aftersale.goods.AfterSaleGoodsView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view and as the text watcher for both the amount and the quantity
 * fields.
 */
public class AfterSaleGoodsActivity extends BaseActivity<AfterSaleGoodsPresenter> implements AfterSaleGoodsView, TextWatcher {

    /**
     * Passed to the image selector and matched in onActivityResult to recognise its result.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 10;
    public static final int REQUEST_CODE_RESERVED = 1005;
    @BindView(R.id.text_complaint)
    public TextView text_complaint;
    /**
     * Rebuilt from uploadedNames on every runPendingSubmit call, in the order of the photo list.
     */
    public List<String> uploadedFileNames = new ArrayList<>();
    /**
     * The name each photo's upload answered, by the photo's path, so a second submit uploads only
     * the photos that have none yet.
     */
    public Map<String, String> uploadedNames = new HashMap<>();
    @BindView(R.id.ed_tuihuo_price)
    public EditText ed_tuihuo_price;
    @BindView(R.id.ed_tuihuo_num)
    public EditText ed_tuihuo_num;
    @BindView(R.id.ed_tuihuo_content)
    public EditText ed_tuihuo_content;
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
    /**
     * Reason id sent with the return: 0 until reasons load, then the first reason, then whichever
     * one the picker sets.
     */
    public int reasonId;
    public int orderId;
    public int goodsNum;
    /**
     * Paid price from the intent as text, parsed only at submit to cap the return amount.
     */
    public String goodsPrice;
    public int recId;
    public int goodsId;
    public List<AfterSaleReasonBean.ReasonListBean> reasonList;
    public AfterSaleReasonListAdapter reasonAdapter;
    public PopupWindow reasonPopup;
    public View popupView;
    public ComplaintImageAdapter imageAdapter;

    public ArrayList<String> selectedImages;
    /**
     * Read by the parked submit lambda when it runs, not when it is built, so it carries the value
     * runPendingSubmit has just set.
     */
    public String imagesJson;
    public String fileName;
    public String unusedText;
    /**
     * The submit built by the last click whose checks passed; null when nothing waits.
     */
    public Runnable pendingSubmit;

    public void runPendingSubmit() {
        // The names of the photos still shown, serialized in their order: two give
        // ["a.jpg","b.jpg"]. Nothing is sent while one of them has no name yet.
        uploadedFileNames.clear();
        for (String path : imageAdapter.getData()) {
            if (uploadedNames.get(path) == null) {
                return;
            }
            uploadedFileNames.add(uploadedNames.get(path));
        }
        imagesJson = uploadedFileNames.isEmpty() ? null : new Gson().toJson(uploadedFileNames);
        // Taking and clearing it before running means an upload answer that comes in later cannot
        // send the return a second time.
        Runnable submit = pendingSubmit;
        pendingSubmit = null;
        if (submit != null) {
            submit.run();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_goods;
    }

    @Override
    public void initData() {
        // Missing intent extras fall back to 0.
        orderId = getIntent().getIntExtra("order_id", 0);
        recId = getIntent().getIntExtra("rec_id", 0);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        presenter.loadGoodsReasons(recId, orderId);
        goodsPrice = getIntent().getStringExtra("goods_price");
        goodsNum = getIntent().getIntExtra("goods_num", 0);
        recycler_complaint.setVisibility(View.VISIBLE);
        // Starts with no data, so the photo list is empty until the first pick.
        imageAdapter = new ComplaintImageAdapter(R.layout.item_complaint_image, null, this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler_complaint.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_complaint.setAdapter(imageAdapter);
        imageAdapter.setOnDeleteListener(new ComplaintImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, String path) {
                // The add-photo button is hidden at three or more photos and shows again once a
                // delete brings the count below three.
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
    public void initEvent() {
        // Submit stays disabled until afterTextChanged sees both the amount and the quantity
        // filled in.
        tv_submit.setClickable(false);
        ed_tuihuo_num.addTextChangedListener(this);
        ed_tuihuo_price.addTextChangedListener(this);
    }

    @OnClick({R.id.img_complaint, R.id.rela_complaint, R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rela_complaint:
                Util.closeSoftKeyboard();
                // The picker opens only after showGoodsReasons has stored a non-empty list.
                if (reasonList != null && reasonList.size() > 0) {
                    showReasonPicker("请选择退货原因");
                }
                break;
            case R.id.img_complaint:
                // One photo per pick, cropped square, camera allowed; the paths come back in
                // onActivityResult.
                ImageSelector.builder().useCamera(true).setCrop(true).setCropRatio(1.0F).setSingle(true).canPreview(true).start(this, REQUEST_CODE_SELECT_IMAGE);
                break;
            case R.id.tv_submit:
                // Each photo not uploaded yet is sent as its own upload. The file names from the
                // responses are kept in showGoodsImage.
                pendingSubmit = null;
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    String path = imageAdapter.getData().get(i);
                    // Photos named by an earlier submit are not sent again.
                    if (uploadedNames.get(path) != null) {
                        continue;
                    }
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Each photo goes as a multipart part under the form field "refund_pic", named
                    // after its file.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("refund_pic", file.getName(), requestFile);
                    // The path goes with the upload so showGoodsImage can file the returned name
                    // under it.
                    presenter.uploadGoodsImage(path, part);
                }
                String price = ed_tuihuo_price.getText().toString().trim();
                String num = ed_tuihuo_num.getText().toString().trim();
                String content = ed_tuihuo_content.getText().toString().trim();
                Double maxPrice=Double.parseDouble(goodsPrice);
                DecimalFormat df = new DecimalFormat("0.00");
                // Example: goodsPrice "12.5" gives max "12.50", so an amount of "13" is refused
                // and "12.5" passes.
                String max=df.format((maxPrice));
                if (Double.valueOf(price)> Double.valueOf(max)){
                    ToastUtil.showCenterToast("退货金额超出支付金额");
                    return;
                }
                // The quantity is capped by the goods_num extra read in initData.
                if (Integer.valueOf(num)>goodsNum){
                    ToastUtil.showCenterToast("退货数量超出购买商品数量");
                    return;
                }
                // imagesJson stays null when no photo was added.
                pendingSubmit = () -> presenter.submitGoodsReturn(orderId,recId,Float.parseFloat(price), reasonId, Integer.parseInt(num),content ,imagesJson);
                // The submit waits until every photo's upload has answered with its name.
                runPendingSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    public AfterSaleGoodsPresenter createPresenter() {
        return new AfterSaleGoodsPresenter(this);
    }

    @Override
    public void showGoodsError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showGoodsWarning(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showGoodsReasons(BaseBean<AfterSaleReasonBean> listBeanBaseBean) {
        // A missing or empty list leaves reasonList null, so the reason row does nothing and
        // reasonId keeps its value.
        if (listBeanBaseBean.result == null || listBeanBaseBean.result.getReason_list() == null || listBeanBaseBean.result.getReason_list().size() <= 0) {
            return;
        }
        text_complaint.setText(listBeanBaseBean.result.getReason_list().get(0).getReason_info());
        this.reasonList = listBeanBaseBean.result.getReason_list();
        // The first reason is preselected so a submit made without opening the picker still
        // carries a reason id.
        reasonId = reasonList.get(0).getReason_id();
    }

    @Override
    public void onGoodsSubmitSuccess() {
        ToastUtil.showCenterToast("提交成功");
        // The screen closes only after the presenter reports success.
        finish();

    }

    /**
     * 展示picker
     */
    private void showReasonPicker(String title) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into reasonList, the same list given to pickerView.setPicker below.
                text_complaint.setText(reasonList.get(options1).getPickerViewText());
                reasonId = reasonList.get(options1).getReason_id();
            }
        }).setTitleText(title)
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
        pickerView.setPicker(reasonList);
        pickerView.show();
    }

    /**
     * 设置窗口的背景度
     *
     * @param alpha 透明度
     */
    private void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window: 0.5 dims it while the popup is open and
        // 1.0 restores it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    private void showReasonPopup() {
        // Builds a new popup on each call, listing reasonList in a vertical list and opening it at
        // the bottom of the screen.
        popupView = View.inflate(this, R.layout.item_pop_aftersale_reason, null);
        RecyclerView recycler_aftersale_reason = popupView.findViewById(R.id.recycler_aftersale_reason);
        recycler_aftersale_reason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new AfterSaleReasonListAdapter(R.layout.item_complaint_list, reasonList, this);
        recycler_aftersale_reason.setAdapter(reasonAdapter);
        reasonPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowAlpha(0.5f);
        reasonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        reasonPopup.setAnimationStyle(R.style.popwindow_anim_style);
        reasonPopup.setFocusable(true);
        if (reasonPopup.isShowing()) {
            reasonPopup.dismiss();
        } else {
            reasonPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
        reasonPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        reasonPopup.setOutsideTouchable(true);
        // Dismissing the popup restores the window's full alpha set by setWindowAlpha(0.5f) above.
        reasonPopup.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and leaves the list unchanged.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && data != null) {
            selectedImages = data.getStringArrayListExtra("select_result");
            // New paths go to the end, so the order of the names in imagesJson follows the order
            // the photos were picked in.
            imageAdapter.addData(selectedImages);
            imageAdapter.notifyDataSetChanged();
            if (imageAdapter.getData().size() >= 3) {
                img_complaint.setVisibility(View.INVISIBLE);
            } else {
                img_complaint.setVisibility(View.VISIBLE);
            }
        }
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
        String num = ed_tuihuo_num.getText().toString().trim();
        // Any edit to either field re-checks; submit turns clickable and selected once the trimmed
        // amount and quantity are both non-empty.
        if (TextUtils.isEmpty(reasonId + "") || TextUtils.isEmpty(price) || TextUtils.isEmpty(num)) {
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        } else {
            tv_submit.setClickable(true);
            tv_submit.setSelected(true);
        }
    }

    @Override
    public void showGoodsImage(String path, BaseBean<ComplaintImageBean> model) {
        // The name from the upload response is stored under the path it was uploaded from.
        fileName = model.result.getFile_name();
        Log.e("name", "setComplaintData: " + fileName);
        uploadedNames.put(path, fileName);
        // Retries the parked submit, which only goes out when this answer supplied the last
        // missing name.
        runPendingSubmit();
        Log.e("json", "onItemChildClick: " + imagesJson+";JSON1:"+"str");

    }
}
