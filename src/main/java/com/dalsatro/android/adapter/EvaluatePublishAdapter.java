/*
 * Builds the review form for an order's goods, one row per goods item: its name, a rounded image,
 * a rating bar, a text box and an add-image button. The rating bar, text box and button are
 * registered as child-click views, so the host receives their clicks. The add button opens a
 * picker for one square-cropped image. The host Activity receives the result under
 * REQUEST_CODE_PICK_IMAGE and feeds it back through addImage. Meanwhile uploadedNames holds the
 * uploaded names in the same order as the images of the single shared ComplaintImageAdapter.
 */
package com.dalsatro.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.OrderListDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePublishAdapter extends BaseQuickAdapter<OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean, BaseViewHolder> {

    /**
     * Null until the first row is bound. It is then created once and attached only to that first
     * row's recycler.
     */
    public ComplaintImageAdapter imageAdapter;
    /**
     * The request code the host Activity must match when the picker returns its result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10;
    /**
     * The file names uploaded for imageAdapter's images, in the same order; the host shares its
     * list here, and a deleted image's name leaves it too.
     */
    public List<String> uploadedNames = new ArrayList<>();


    public EvaluatePublishAdapter(int layoutResId, @Nullable List<OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean bean) {
        //商品名称
        helper.setText(R.id.text_goods_name, bean.getGoods_name());

        ImageView img_complaint = helper.getView(R.id.img_complaint);
        RecyclerView recycler_complaint = helper.getView(R.id.recycler_complaint);
        SimpleRatingBar ratingBar = helper.getView(R.id.ratingbar);
        EditText ed_evaluate = helper.getView(R.id.ed_evaluate);

        helper.addOnClickListener(R.id.img_complaint);
        helper.addOnClickListener(R.id.ratingbar);
        helper.addOnClickListener(R.id.ed_evaluate);

        //商品图片
        ImageView img_goods = helper.getView(R.id.img_goods_pic);
        Glide.with(mContext).load(bean.getGoods_image_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                .into(img_goods);
        //评价图片
        if (imageAdapter == null) {
            imageAdapter = new ComplaintImageAdapter(R.layout.item_complaint_image, null, mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recycler_complaint.setLayoutManager(manager);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recycler_complaint.setAdapter(imageAdapter);
            recycler_complaint.setVisibility(View.VISIBLE);
        }

        // The listener is reinstalled on every bind, so delete handling toggles the add button of
        // the most recently bound row.
        imageAdapter.setOnDeleteListener(new ComplaintImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, String url) {
                // The image is removed first, then the same index from uploadedNames, which keeps
                // the two lists aligned by position.
                imageAdapter.remove(position);
                // An image whose upload name has not been added yet has no entry. For example,
                // with 3 images and 2 names, deleting position 2 removes no name.
                if (position < uploadedNames.size()) {
                    uploadedNames.remove(position);
                }
                // Three images is the cap. At 3 or more, the add button becomes INVISIBLE and
                // keeps its layout space; deleting from 3 leaves 2 and shows it again.
                if (imageAdapter.getData().size() >= 3) {
                    img_complaint.setVisibility(View.INVISIBLE);
                } else {
                    img_complaint.setVisibility(View.VISIBLE);
                }
            }
        });

        img_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows one image at a time, from the camera or the gallery, cropped to a 1:1
                // ratio, with preview.
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(true)
                        .setCropRatio(1.0f)
                        .setSingle(true)
                        .canPreview(true)
                        .start((Activity) mContext, REQUEST_CODE_PICK_IMAGE);
            }
        });
    }

    /**
     * Requires imageAdapter to exist, so at least one row must have been bound. The new image is
     * appended last, which matches the order in which uploadedNames grows.
     */
    public void addImage(String url) {
        imageAdapter.addData(url);
        imageAdapter.notifyDataSetChanged();
    }
}
