/*
 * Screen where a user rates an order's goods and its store and sends the evaluation. initView
 * reads the order, ids and store name from the launching intent and fills a vertical goods list
 * whose adapter shares uploadedImageNames with this activity. A picked image is shown in the list
 * and uploaded at once through the presenter, and each upload reply reaches showImages, which
 * appends the server file name. Submitting reads the comment and ratings from the views, builds a
 * JSON body and hands it to the presenter; showSuccess then posts an order event and closes the
 * screen.
 */
package com.dalsatro.android.module.evaluate.evaluatemanager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.complaint.ComplaintPresenter;
import app.complaint.ComplaintView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ComplaintImageAdapter;
import com.dalsatro.android.adapter.EvaluatePublishAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.util.ToastUtil;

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

/**
 * The ComplaintPresenter made in createPresenter reports back through showWarning, showError,
 * showSuccess and showImages, which this class implements as its view.
 */
public class EvaluatePublishActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView,
        SimpleRatingBar.OnRatingBarChangeListener{
    /**
     * Request code matched in onActivityResult to recognise a reply from the image picker.
     */
    public static final int REQUEST_SELECT_IMAGE = 10;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.rat_miaosu)
    public SimpleRatingBar rat_miaosu;
    @BindView(R.id.rat_fuwu)
    public SimpleRatingBar rat_fuwu;
    @BindView(R.id.rat_wuliu)
    public SimpleRatingBar rat_wuliu;
    @BindView(R.id.text_store_name)
    public TextView text_store_name;
    @BindView(R.id.evaluate_recycler)
    public RecyclerView evaluate_recycler;
    public EvaluatePublishAdapter evaluateAdapter;
    public List<OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> goodsList;
    public OrderListDataBean.OrderGroupListBean.OrderListBean orderBean;
    public int goodsId;
    public int descScore ;
    public int serviceScore ;
    public int deliveryScore ;
    public EditText commentEdit;
    public ComplaintImageAdapter complaintImageAdapter;
    public int orderId;
    public ArrayList<String> selectedImages;
    public ImageView addImageView;
    public int goodsScore;
    /**
     * Server file names of uploaded images, in the order their replies arrived.
     */
    public List<String> uploadedImageNames = new ArrayList<>();
    /**
     * Null until the first upload reply; after that a JSON array of the names, used at submit only
     * to tell whether any image was uploaded.
     */
    public String imagesJson;
    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromuser) {
        // Finds the reporting bar by identity and writes the reported value back to that same bar;
        // any other bar is ignored.
        if(simpleRatingBar==rat_miaosu){
            rat_miaosu.setRating(rating);
        }else if(simpleRatingBar==rat_fuwu){
            rat_fuwu.setRating(rating);
        } else if(simpleRatingBar==rat_wuliu){
            rat_wuliu.setRating(rating);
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
        // Posted on the default bus before finish, so any subscriber learns that an evaluation was
        // submitted.
        EventBus.getDefault().post(new EventNormalOrder());
        finish();
    }

    @Override
    public void showImages(BaseBean<ComplaintImageBean> baseImageBean) {
        // Each reply appends one name and serialises the whole list again, e.g. uploads of a.jpg
        // then b.jpg leave imagesJson as ["a.jpg","b.jpg"].
        String fileName = baseImageBean.result.getFile_name();
        uploadedImageNames.add(fileName);
        imagesJson = new Gson().toJson(uploadedImageNames);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_publish;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The comment, the goods score and the store scores are the ones the user gave.
                commentEdit = evaluate_recycler.findViewById(R.id.ed_evaluate);
                // Ratings are cut to whole numbers, e.g. 3.5 stars sends 3.
                goodsScore = (int) ((SimpleRatingBar) evaluate_recycler.findViewById(R.id.ratingbar)).getRating();
                descScore = (int) rat_miaosu.getRating();
                serviceScore = (int) rat_fuwu.getRating();
                deliveryScore = (int) rat_wuliu.getRating();
                String content = commentEdit.getText().toString().trim();
                Map<String, Map> goodMap = new HashMap<>();
                Map<String,Object> goodItemMap = new HashMap();
                Map<String,Object> jsonObject = new HashMap<>();
                goodItemMap.put("score",goodsScore);
                goodItemMap.put("comment",content);
                // Once any upload has replied, images holds the uploaded name list; before that an
                // empty array is sent so the key is always present.
                if(!TextUtils.isEmpty(imagesJson)){
                    goodItemMap.put("images",uploadedImageNames);
                }else {
                    goodItemMap.put("images",new String[]{});
                }

                // Goods are keyed by the goods id as a string and order_id is also a string, e.g.
                // goodsId 12 and orderId 345 give
                // {"order_id":"345","store_deliverycredit":5,"store_desccredit":4,"store_servicecredit":5,"goods":{"12":{"score":4,"comment":"ok","images":[]}}}.
                goodMap.put(goodsId+"",goodItemMap);
                jsonObject.put("order_id",""+orderId);
                jsonObject.put("store_deliverycredit",deliveryScore);
                jsonObject.put("store_desccredit",descScore);
                jsonObject.put("store_servicecredit",serviceScore);
                jsonObject.put("goods",goodMap);
                /**构建body**/
                RequestBody requestBody=  RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new JSONObject(jsonObject).toString());
                presenter.submitEvaluationJson(requestBody);
                    break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The intent must carry an order_details extra, because its goods list is read a few lines
        // below without a null check.
        orderBean = (OrderListDataBean.OrderGroupListBean.OrderListBean) getIntent().getSerializableExtra("order_details");
        Log.i("initView", "initView: "+orderBean);
        // A missing order_id or goods_id extra defaults to 0.
        orderId = getIntent().getIntExtra("order_id",0);
        goodsId = getIntent().getIntExtra("goods_id",0);
        String store_name = getIntent().getStringExtra("store_name");
        goodsList = orderBean.getExtend_order_goods();
        evaluateAdapter = new EvaluatePublishAdapter(R.layout.item_evaluate_goods,goodsList);
        // The adapter gets this same list object, not a copy, so it sees each name that showImages
        // appends.
        evaluateAdapter.uploadedNames = uploadedImageNames;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        evaluate_recycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        evaluate_recycler.setAdapter(evaluateAdapter);
        text_store_name.setText(store_name);
         // Seeds the store scores with the bars' starting ratings; submit reads the bars again and
         // overwrites these values.
         descScore = (int) rat_miaosu.getRating();
         serviceScore = (int) rat_fuwu.getRating();
         deliveryScore = (int) rat_wuliu.getRating();
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply to this request that carries data is handled, whatever its result code, and
        // select_result must then hold at least one path, since only the first one is used.
        if (requestCode == REQUEST_SELECT_IMAGE && data != null) {
            selectedImages = data.getStringArrayListExtra("select_result");
            Toast.makeText(this, "选择图片返回成功", Toast.LENGTH_SHORT).show();
            evaluateAdapter.addImage(selectedImages.get(0));
            // Uploaded on pick, like the single-goods screen; showImages keeps the name.
            File file = new File(selectedImages.get(0));
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            presenter.uploadImage(MultipartBody.Part.createFormData("evaluatepicture", file.getName(), fileBody));
        }
    }
}
