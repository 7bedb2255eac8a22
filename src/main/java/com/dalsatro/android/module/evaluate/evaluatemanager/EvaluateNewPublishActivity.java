/*
 * Collects one goods evaluation for an order (four star ratings, a text comment and up to three
 * pictures) and posts it as JSON. initView reads the goods, store and order ids from the Intent
 * and keeps submit disabled until the comment has text. Each picked picture is shown at once and
 * uploaded through the presenter, and showImages collects the server's file names in fileNames.
 * The delete handler trims that list, and the submit click puts it in the body. showSuccess
 * announces the change and closes the screen.
 */
package com.dalsatro.android.module.evaluate.evaluatemanager;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import app.complaint.ComplaintPresenter;
import app.complaint.ComplaintView;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ComplaintImageAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.util.ToastUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EvaluateNewPublishActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView, SimpleRatingBar.OnRatingBarChangeListener, TextWatcher {

    /**
     * Server file names in upload reply order; on delete, position n is taken to match the nth
     * picture in imageAdapter.
     */
    public List<String> fileNames=new ArrayList<>();

    /**
     * Rating snapshots cast to int and refreshed from the bars on submit; a bar at 4.5 is sent as
     * 4.
     */
    public int scoreRating;
    public int descRating;
    public int serviceRating;
    public int logisticsRating;

    /**
     * fileNames as a JSON string, null until the first upload reply; submit only checks whether it
     * is empty.
     */
    public String imagesJson;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.img_goods_pic)
    public ImageView img_goods_pic;
    @BindView(R.id.text_goods_name)
    public TextView text_goods_name;
    @BindView(R.id.text_store_name)
    public TextView text_store_name;
    @BindView(R.id.ratingbar)
    public SimpleRatingBar ratingbar;
    @BindView(R.id.rat_miaosu)
    public SimpleRatingBar rat_miaosu;
    @BindView(R.id.rat_fuwu)
    public SimpleRatingBar rat_fuwu;
    @BindView(R.id.rat_wuliu)
    public SimpleRatingBar rat_wuliu;
    @BindView(R.id.ed_evaluate)
    public EditText ed_evaluate;
    @BindView(R.id.img_complaint)
    public ImageView img_complaint;
    @BindView(R.id.recycler_complaint)
    public RecyclerView recycler_complaint;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    public OrderListDataBean.OrderGroupListBean.OrderListBean orderListBean;
    /**
     * orderId and goodsId default to 0 when the Intent lacks them, so a missing goods_id sends the
     * item under the key "0".
     */
    public int goodsId;
    public int orderId;

    public ArrayList<String> selectedImages;
    public static final int REQUEST_CODE_PICK_IMAGE = 10;
    public ComplaintImageAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_new_publish;
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
        if (simpleRatingBar == ratingbar) {
            ratingbar.setRating(v);
        }else if (simpleRatingBar == rat_miaosu) {
            rat_miaosu.setRating(v);
        }else if (simpleRatingBar == rat_fuwu) {
            rat_fuwu.setRating(v);
        }else if (simpleRatingBar == rat_wuliu) {
            rat_wuliu.setRating(v);
        }
    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showSuccess() {
        ToastUtil.showCenterToast("提交成功");
        // The order lists reload, so the evaluated order leaves the to-evaluate list.
        EventBus.getDefault().post(new EventNormalOrder());
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 监听文本变化
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field rather than the editable, which holds the same text because this watcher
        // is added only to ed_evaluate; whitespace alone counts as empty.
        String trim = ed_evaluate.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            tv_submit.setClickable(true);
            tv_submit.setSelected(true);
        } else {
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        }
    }

    @Override
    public void showImages(BaseBean<ComplaintImageBean> baseBean) {
        // Called once per finished upload, and the list is re-serialized each time, e.g. after two
        // replies imagesJson holds both names in reply order.
        String file_name = baseBean.result.getFile_name();
        fileNames.add(file_name);
        Gson gson=new Gson();
        imagesJson=gson.toJson(fileNames);
        Log.i("onViewClicked", "onViewClicked: "+imagesJson);
    }

    @Override
    public void initData() {
        recycler_complaint.setVisibility(View.VISIBLE);
        imageAdapter = new ComplaintImageAdapter(R.layout.item_complaint_image, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_complaint.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_complaint.setAdapter(imageAdapter);
        // Keeps the picker button in step with the picture count: it is hidden at three pictures
        // and shown again below that, the same as in onActivityResult.
        imageAdapter.setOnDeleteListener((position, item) -> {
            //点击了删除按钮
            imageAdapter.remove(position);
            // The removed image's uploaded name is not submitted either.
            if (position < fileNames.size()) {
                fileNames.remove(position);
                imagesJson = new Gson().toJson(fileNames);
            }
            if (imageAdapter.getData().size() >= 3) {
                img_complaint.setVisibility(View.INVISIBLE);
            } else {
                img_complaint.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        tv_submit.setClickable(false);
        ed_evaluate.addTextChangedListener(this);

        orderListBean = (OrderListDataBean.OrderGroupListBean.OrderListBean) getIntent().getSerializableExtra("order_details");

        Log.i("initView", "initView: "+orderListBean);
        orderId = getIntent().getIntExtra("order_id", 0);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        String goodsname = getIntent().getStringExtra("goodsname");
        String goodsurl = getIntent().getStringExtra("goodsurl");
        String store_name = getIntent().getStringExtra("store_name");
        text_goods_name.setText(goodsname);
        text_store_name.setText(store_name);
        Glide.with(this)
                .load(goodsurl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))

                .into(img_goods_pic);

        // These are the bars' starting values; submit reads the bars again, so these only matter
        // until then.
        scoreRating = (int) ratingbar.getRating();
        descRating = (int) rat_miaosu.getRating();
        serviceRating = (int) rat_fuwu.getRating();
        logisticsRating = (int) rat_wuliu.getRating();
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code with data is accepted; the selector was started in single mode, so only
        // the first path is used.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data != null) {
                selectedImages = data.getStringArrayListExtra("select_result");
                imageAdapter.addData(selectedImages.get(0));
                String imagePath=selectedImages.get(0);
                File file=new File(imagePath);
                // The file goes out as a multipart part under the form field evaluatepicture with
                // its own file name, and the reply arrives in showImages.
                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("evaluatepicture", file.getName(), fileRequestBody);
                presenter.uploadImage(filePart);

                imageAdapter.notifyDataSetChanged();
                // INVISIBLE hides the button once three pictures are listed but keeps its space in
                // the layout.
                if (imageAdapter.getData().size() >= 3) {
                    img_complaint.setVisibility(View.INVISIBLE);
                } else {
                    img_complaint.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.img_complaint, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_complaint:
                //打开图片选择,结果在onActivityResult中以请求码10返回
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(true)
                        .setCropRatio(1.0f)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.tv_submit:
                // Ratings are read at submit time so later bar changes count.
                scoreRating = (int) ratingbar.getRating();
                descRating = (int) rat_miaosu.getRating();
                serviceRating = (int) rat_fuwu.getRating();
                logisticsRating = (int) rat_wuliu.getRating();
                String etEvaluateContent = ed_evaluate.getText().toString().trim();
                Log.i("onViewClicked22", "onViewClicked22: "+imagesJson);
                Map<String, Object> goodMap=new HashMap<>();
                Map<String, Object> goodItemMap=new HashMap<>();
                Map<String, Object> bodyMap=new HashMap<>();
                String[] emptyImages = new String[0];
                goodItemMap.put("score",scoreRating);
                goodItemMap.put("comment",etEvaluateContent);
                // imagesJson is null before any upload reply, which gives the empty array; after
                // deletions it may be "[]", which gives the now empty fileNames, so images is an
                // empty list either way when no name remains.
                if (!TextUtils.isEmpty(imagesJson)){
                    Log.i("onViewClicked33", "onViewClicked33: "+imagesJson);
                    goodItemMap.put("images",fileNames);
                }else {
                    Log.i("onViewClicked11", "onViewClicked11: "+imagesJson);
                    goodItemMap.put("images",emptyImages);

                }
                // Goods are keyed by the goods id as a string, e.g. goodsId 34 gives
                // {"34":{"score":5,"comment":"ok","images":[...]}}; order_id is also sent as a
                // string while the three store ratings stay numbers.
                goodMap.put(""+goodsId,goodItemMap);

                bodyMap.put("order_id",""+orderId);
                bodyMap.put("store_deliverycredit",logisticsRating);
                bodyMap.put("store_desccredit",descRating);
                bodyMap.put("store_servicecredit",serviceRating);
                bodyMap.put("goods",goodMap);
                Log.i("map2", "map2: "+bodyMap);
                // JSONObject turns the nested maps, the list and the array into JSON objects and
                // arrays before the string is wrapped as a UTF-8 JSON body.
                RequestBody jsonRequest = RequestBody.create(MediaType.parse(
                        "application/json;charset=UTF-8"), (new JSONObject(bodyMap)).toString());
                Log.i("onViewClicked", "onViewClicked: "+jsonRequest);

                presenter.submitEvaluationJson(jsonRequest);
                break;
        }
    }
}
