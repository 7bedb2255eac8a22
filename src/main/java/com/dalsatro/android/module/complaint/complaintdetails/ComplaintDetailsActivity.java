/*
 * Collects a complaint about an order item: subject, free text and up to three photos, then
 * submits it. initViews reads order_id and rec_id, starts the subject load and sets up the
 * horizontal image strip. The first subject returned becomes the default, and the subject row
 * opens a picker to change it. Each photo picked is uploaded at once, and the returned file names
 * build the comma-joined string sent as the image field. The text watcher enables submit only
 * while a subject is shown and the typed text is not blank.
 */
package com.dalsatro.android.module.complaint.complaintdetails;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ComplaintImageAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.Util;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintDetailsActivity extends BaseActivity<ComplaintDetailsPresenter> implements ComplaintDetailsView, TextWatcher {


    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.text_complaint)
    public TextView text_complaint;
    @BindView(R.id.recycler_complaint)
    public RecyclerView recycler_complaint;
    @BindView(R.id.ed_complaint)
    public EditText ed_complaint;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    public String subjectText;
    public int subjectId;
    /**
     * Null until the first upload reply, so a submit without photos passes null as the image
     * field.
     */
    public String uploadedFileName;
    /**
     * File names in the order upload replies arrive; delete removes entries from here by adapter
     * position.
     */
    public List<String> uploadedFileNames = new ArrayList<>();

    @BindView(R.id.img_complaint)
    public ImageView img_complaint;
    @BindView(R.id.linear_complaint)
    public LinearLayout linear_complaint;
    @BindView(R.id.rela_complaint)
    public RelativeLayout rela_complaint;
    /**
     * Null until showSubjects receives a non-empty list; the picker is only opened once it is set.
     */
    public List<ComplaintBean.SubjectListBean> subjects;
    public ComplaintImageAdapter imageAdapter;
    public static final int REQUEST_IMAGE = 10;
    public ArrayList<String> selectedImages;
    public StringBuffer logBuffer = new StringBuffer();
    public int orderId;
    public int recId;
    public static final int REQUEST_CODE_EXTRA = 0x000003EC;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_details;
    }

    @Override
    public void showSubjects(BaseBean<ComplaintBean> data) {
        if (data.result!=null&&data.result.getSubject_list()!=null&&data.result.getSubject_list().size()>0) {
            text_complaint.setText(data.result.getSubject_list().get(0).getComplainsubject_content());
            // The first subject returned becomes the default, both on screen and as the id that
            // submit sends.
            subjects =data.result.getSubject_list();
            subjectText =subjects.get(0).getComplainsubject_content();
            subjectId =subjects.get(0).getComplainsubject_id();
        }
    }

    @Override
    public void initViews() {
        // These extras are read here, not in initData, so the subject load below has its ids
        // before it starts.
        orderId = getIntent().getIntExtra("order_id", 0);
        recId = getIntent().getIntExtra("rec_id", 0);
        presenter.loadSubjects(orderId, recId);

        recycler_complaint.setVisibility(View.VISIBLE);
        // Starts with no data; images are added only after the selector returns.
        imageAdapter = new ComplaintImageAdapter(R.layout.item_complaint_image,null,this );
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_complaint.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_complaint.setAdapter(imageAdapter);
        imageAdapter.setOnDeleteListener(new ComplaintImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, String s) {
                // Removes the name at the same index when the list is long enough, so deleting the
                // second image removes the second stored name and rebuilds the joined string from
                // what is left.
                imageAdapter.remove(position);
                if (position < uploadedFileNames.size()) {
                    uploadedFileNames.remove(position);
                    uploadedFileName = TextUtils.join(",", uploadedFileNames);
                }
                // Three images is the cap: the add button is hidden but keeps its space; below
                // three it shows again.
                if (imageAdapter.getData().size()>=3){
                    img_complaint.setVisibility(View.INVISIBLE);
                }else{
                    img_complaint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Submit starts disabled; afterTextChanged turns it on once a subject is shown and the
        // text is not blank.
        tv_submit.setClickable(false);
        ed_complaint.addTextChangedListener(this);
    }

    @Override
    public ComplaintDetailsPresenter createPresenter() {
        return new ComplaintDetailsPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.img_complaint, R.id.rela_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String contentText = ed_complaint.getText().toString().trim();
                Log.i("onViewClicked", "onViewClicked: " + logBuffer.toString());

                // Subject field is the id and shown text joined by a comma, e.g. id 5 with text
                // "Quality" gives "5,Quality".
                presenter.submitComplaint(orderId +"", recId +"", uploadedFileName, subjectId +","+text_complaint.getText().toString(), contentText);
                break;
            case R.id.img_complaint:
                // Picks one image, from the gallery or camera, cropped to a square; the result
                // comes back in onActivityResult under REQUEST_IMAGE.
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(true)
                        .setCropRatio(1.0F)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, REQUEST_IMAGE);
                break;
            case R.id.rela_complaint:
                // The keyboard is closed first so it does not cover the picker.
                Util.closeSoftKeyboard();
                if (subjects!=null&&subjects.size()>0) {
                    showSubjectPicker("请选择投诉主题");
                }
                break;
        }
    }

    private void showSubjectPicker(String title) {
        // options1 is the chosen row, indexing the same subjects list given to setPicker, so text
        // and id stay matched.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                text_complaint.setText(subjects.get(options1).getPickerViewText());
                subjectId =subjects.get(options1).getComplainsubject_id();
            }
        }).setTitleText(title).setTitleSize(16).setTitleBgColor(this.getResources().getColor(R.color.gray_f0f0f0)).setSubCalSize(16).setCancelColor(this.getResources().getColor(R.color.gray_999999)).setSubmitColor(this.getResources().getColor(R.color.red_f00000)).setDividerColor(this.getResources().getColor(R.color.gray_dddddd)).setContentTextSize(18).setOutSideColor(Color.parseColor("#66000000")).setTextColorCenter(this.getResources().getColor(R.color.black_333333)).build();

        // Row labels come from each subject's getPickerViewText.
        pvOptions.setPicker(subjects);
        pvOptions.show();
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.showCenterToast("投诉成功，请等待处理");
        // Closes the screen once the presenter reports a successful submit.
        finish();
    }

    @Override
    public void onImageUploaded(BaseBean<ComplaintImageBean> data) {
        // This is the value submit sends as the image field: every uploaded file name, comma-joined.
        uploadedFileNames.add(data.result.getFile_name());
        uploadedFileName = TextUtils.join(",", uploadedFileNames);
        Log.i("setComplaintDetailsData", "setComplaintDetailsData: " + logBuffer.toString());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the presence of data are checked before reading the selection.
        if (requestCode == REQUEST_IMAGE && data != null){
            selectedImages=data.getStringArrayListExtra("select_result");
            // Paths are shown at once, before their uploads finish.
            imageAdapter.addData(selectedImages);

            // 把图片全部同时提交
            for (int i = 0; i < selectedImages.size(); i++) {

                // Each path is sent as its own multipart request under the complain_pic field;
                // names are added to uploadedFileNames in the order the replies arrive.
                File file = new File(selectedImages.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("complain_pic", file.getName(), requestBody);
                presenter.uploadImage(body);
            }
            imageAdapter.notifyDataSetChanged();

            // Same three-image cap as after a delete, checked after the new paths are added.
            if (imageAdapter.getData().size()>=3){
                img_complaint.setVisibility(View.INVISIBLE);
            }else{
                img_complaint.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showWarning(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Content is trimmed, so text made only of spaces counts as empty and leaves submit
        // disabled.
        String contentText = ed_complaint.getText().toString().trim();
        if (!TextUtils.isEmpty(text_complaint.getText().toString())&&
                !TextUtils.isEmpty(subjectId +"")&&
                !TextUtils.isEmpty(contentText)){
            tv_submit.setClickable(true);
            // The selected state is also set, so the button's look follows whether it can be
            // pressed.
            tv_submit.setSelected(true);

        }else{
            tv_submit.setClickable(false);
            tv_submit.setSelected(false);
        }
    }
}
