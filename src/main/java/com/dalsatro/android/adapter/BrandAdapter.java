/*
 * Shows brands as a sectioned list: group rows carry a header string, and child rows carry a brand
 * logo that opens ClassifyDetailActivity for that brand. The item type of each BrandMulitData
 * picks both the layout and how its data object is cast.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.utils.ContextUtil;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.BrandBean;
import com.dalsatro.android.bean.BrandMulitData;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class BrandAdapter extends BaseMultiItemQuickAdapter<BrandMulitData, BaseViewHolder> {
    public BrandAdapter(List<BrandMulitData> data) {
        super(data);
        // Item type 4369 maps to the group-header layout and 8738 to the brand-cell layout.
        // Convert checks these same values, so any item with another type is bound to nothing.
        addItemType(4369, R.layout.item_group_brand);
        addItemType(8738, R.layout.item_child_brand);
    }

    @Override
    public void convert(BaseViewHolder helper, BrandMulitData item) {
        if (helper.getItemViewType() == 4369) {
            helper.setText(R.id.text_group, (String) item.getData());
        } else if (helper.getItemViewType() == 8738) {
            final BrandBean.BrandRBean brand = (BrandBean.BrandRBean) item.getData();


            final ImageView imageView=helper.getView(R.id.img_child_brand);

            // The default avatar image serves as the placeholder while loading and as the fallback
            // when the picture URL is null.
            Glide.with(ContextUtil.getContext())
                    .load(brand.getBrand_pic())
                    .placeholder(R.drawable.img_my_avatar_default)
                    .fallback(R.drawable.img_my_avatar_default)
                    .into(imageView);

            helper.getView(R.id.img_child_brand).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ClassifyDetailActivity.class);

                    // The brand id is passed to the detail screen under the "b_id" extra.
                    intent.putExtra("b_id",brand.getBrand_id());

                    Log.i("666666","onClick: " + brand.getBrand_id()+"-----");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
