/*
 * Shows a brand listing as a four-column grid of section titles and brand items. hideLoading asks
 * the presenter to load brands, and showBrands flattens a recommended section plus one section per
 * brand class into adapter rows, then installs the layout manager and adapter. ButterKnife binds
 * the back button and list in onCreate once super.onCreate has run.
 */
package com.dalsatro.android.module.home.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brand.BrandPresenter;
import app.brand.BrandView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.ContextUtil;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.BrandAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.BrandBean;
import com.dalsatro.android.bean.BrandClassData;
import com.dalsatro.android.bean.BrandMulitData;
import com.dalsatro.android.bean.BrandNewBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌专区
 */
public class BrandActivity extends BaseActivity<BrandPresenter> implements BrandView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.recyler_r)
    public RecyclerView recylerR;


    @Override
    public void showBrands(BaseBean<BrandBean> brands) {
        // Both maps come from serialising parts of the bean to JSON with Gson and reading them
        // back with fastjson, so their values are fastjson JSON objects whose toString gives JSON
        // text for Gson to parse again below.
        HashMap<Object,Object> res = JSON.parseObject(new Gson().toJson(brands.result.getBrand_class()),new TypeReference<HashMap<Object,Object>>(){});
        HashMap<Object,Object> resDetail = JSON.parseObject(new Gson().toJson(brands.result.getBrand_c()),new TypeReference<HashMap<Object,Object>>(){});
        List<BrandNewBean> newDetails = new ArrayList<>();
        // The recommended section always comes first; the class sections after it follow HashMap
        // iteration order, which need not match the JSON's order.
        newDetails.add(new BrandNewBean("推荐品牌",brands.result.getBrand_r()));
        for (Map.Entry<Object,Object> entry : res.entrySet()){
            BrandClassData data = new Gson().fromJson(entry.getValue().toString(),BrandClassData.class);
            // Classes and their brands are matched by the same map key; a key missing from brand_c
            // yields a section with a title and no items.
            Object classBrands = resDetail.get(entry.getKey());
            List<BrandBean.BrandRBean> brandList = new ArrayList<>();
            if (classBrands != null)
                brandList.addAll(new Gson().fromJson(classBrands.toString(),new TypeToken<List<BrandBean.BrandRBean>>(){}.getType()));
            newDetails.add(new BrandNewBean(data.getBrand_class(),brandList));
        }
        BrandAdapter adapter = new BrandAdapter(new ArrayList<>());
        for (BrandNewBean bean : newDetails){
            // 4369 marks title rows and 8738 marks brand rows, and the span lookup below relies on
            // the same 4369 value. Example: three recommended brands and one class with two brands
            // give seven rows, drawn as a title, a row of three, a title and a row of two.
            adapter.addData(new BrandMulitData(4369,bean.getTitle()));
            for (BrandBean.BrandRBean store : bean.getBrandStoreBeans()){
                adapter.addData(new BrandMulitData(8738,store));
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(ContextUtil.getContext(),4);
        recylerR.setLayoutManager(layoutManager);
        recylerR.setAdapter(adapter);
        // Section titles take the whole row, brand items one of four cells
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 4369)
                    return 4;
                else
                    return 1;
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public BrandPresenter createPresenter() {
        return new BrandPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        presenter.loadBrands();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back)
            finish();
    }
}
