package com.dalsatro.android.module.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ClassifyDetailTypeAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyDetailBean;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;
import com.dalsatro.android.util.GsonManager;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.GridSpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.goods.list.GoodsListPresenter;
import app.goods.list.GoodsListView;

/**
 * A two-column goods grid on api/goods/goods_list, filtered by what the subclass puts in the
 * request (a brand's b_id or a class's gc_id), with load-more, an empty view and add-to-cart from
 * a row. A tap on a row opens the goods.
 */
public abstract class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements GoodsListView {

    public TextView tvTitle;
    public Banner banner;
    public RecyclerView goodsRecycler;
    public ClassifyDetailTypeAdapter adapter;
    public Map<String, String> requestParams = new HashMap<>();
    public int page = 1;
    public boolean loadingMore;

    public abstract String getPageTitle();

    /**
     * Puts the filter of this list into the request.
     */
    public abstract void putFilter(Map<String, String> params);

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        banner = findViewById(R.id.banner);
        goodsRecycler = findViewById(R.id.goods_recycler);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvTitle.setText(getPageTitle());

        goodsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsRecycler.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true).setEndFromSize(0));
        adapter = new ClassifyDetailTypeAdapter(R.layout.item_classify_grid, new ArrayList<>());
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText("没有找到相关记录");
        adapter.setEmptyView(emptyView);
        goodsRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadingMore = true;
            requestParams.put("page", String.valueOf(page));
            presenter.loadGoods(requestParams);
        }, goodsRecycler);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_add_cart) {
                presenter.addCart(adapter.getData().get(position).getGoods_id(), "1");
            }
        });
    }

    @Override
    public void loadData() {
        page = 1;
        loadingMore = false;
        requestParams.put("page", "1");
        putFilter(requestParams);
        presenter.loadGoods(requestParams);
    }

    @Override
    public void showGoods(BaseBean<ClassifyDetailBean> bean) {
        List<ClassifyDetailTypeBean.GoodsListBean> list = bean.result.getGoods_list();
        if (!loadingMore) {
            adapter.setNewData(list);
            adapter.disableLoadMoreIfNotFullPage();
        } else if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * The banners come as a String when there are none, otherwise as a list.
     */
    @Override
    public void showBanners(BaseBean<ClassifyBanner> bean) {
        List<ClassifyBanner.BannersBean> banners = null;
        if (bean.result.getBanners() instanceof List) {
            Gson gson = GsonManager.getDefaultGson();
            banners = gson.fromJson(gson.toJson(bean.result.getBanners()),
                    new TypeToken<List<ClassifyBanner.BannersBean>>() {
                    }.getType());
        }
        if (banners == null || banners.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<ClassifyBanner.BannersBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, ClassifyBanner.BannersBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getAdv_code()).apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(this));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
        if (loadingMore) {
            adapter.loadMoreFail();
        }
    }
}
