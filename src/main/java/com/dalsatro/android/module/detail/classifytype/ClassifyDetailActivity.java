/*
 * Shows a page of goods with a header and a paged list that can switch between one column and a
 * two-column staggered grid. The header holds a banner and sort controls. applyIntent turns the
 * intent extras into a request map, then asks the presenter for banners and the first page. The
 * presenter answers through showBanners, showGoodsList and showError. A sort click rebuilds the
 * map through loadSorted, and the load-more callback adds a page number to the same map. The
 * shared requestParams, page and loadingMore decide whether a result replaces the list or extends
 * it.
 */
package com.dalsatro.android.module.detail.classifytype;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ClassifyDetailTypeAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.GridSpaceItemDecoration;
import com.dalsatro.android.widget.SortSpacesItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyDetailActivity extends BaseActivity<ClassifyDetailPresenter> implements View.OnClickListener,
        ClassifyDetailView {

    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.goods_recycler)
    public RecyclerView goodsRecycler;
    /**
     * 分类页面的布局模式，默认0：列表模式，1：grid模式
     */
    public int layoutMode;
    /**
     * A new instance replaces this on every layout toggle, so code that needs the current adapter
     * must read this field rather than keep its own reference.
     */
    public ClassifyDetailTypeAdapter adapter;
    /**
     * Inflated once and moved from the old adapter to the new one on each layout toggle; its views
     * are reached through viewHolder.
     */
    public View headerView;
    public View emptyView;
    public ViewHolder viewHolder;
    /**
     * The four options inside sortPopup; selectSortOption clears the check mark from all four and
     * sets it on the chosen one.
     */
    public RadioButton recommendButton, popularityButton, priceDescButton, priceAscButton;
    public PopupWindow sortPopup;
    /**
     * showGoodsList replaces this on a fresh load, and each layout toggle builds its new adapter
     * from it, so the items survive the switch.
     */
    public List<ClassifyDetailTypeBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Only one of these two decorations is attached at a time: sortDecoration in list mode,
     * gridDecoration in grid mode.
     */
    public GridSpaceItemDecoration gridDecoration;
    public SortSpacesItemDecoration sortDecoration;
    /**
     * 搜索关键词
     */
    public String searchKey;
    /**
     * Pages start at 1. A load-more adds 1 before requesting, so the first load-more asks for page
     * 2, and a failed load-more takes the 1 back.
     */
    public int page = 1;
    /**
     * Set by the load-more callback and cleared only by loadSorted and onNewIntent. showGoodsList
     * uses it to choose between appending and replacing, and showError uses it to tell a failed
     * load-more from a failed first load.
     */
    public boolean loadingMore;

    /**
     * Query sent with each goods request, holding sort_key, sort_order, type, gc_id, b_id and
     * keyword, plus page once a load-more has run.
     */
    public Map<String, String> requestParams = new HashMap<>();

    /**
     * type, gcId and bId are copied from intent extras and become null when an extra is absent,
     * which is why each request maps null to an empty string.
     */
    public String type = "";

    public String filterTag = "";

    public String gcId = "";

    public String bId = "";

    /**
     * Holds the header's banner, layout toggle icon, sort row and its three sort buttons, bound
     * from the inflated header view.
     */
    public class ViewHolder {

        @BindView(R.id.banner)
        public Banner banner;
        @BindView(R.id.iv_classify)
        public ImageView ivClassify;
        @BindView(R.id.layout_sort)
        public RelativeLayout layoutSort;
        @BindView(R.id.rb_sale_count)
        public RadioButton rbSaleCount;
        @BindView(R.id.rb_new_product)
        public RadioButton rbNewProduct;
        @BindView(R.id.recommend_sort)
        public RadioButton recommendSort;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void initData() {
        applyIntent(getIntent());
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.end_color).statusBarDarkFont(false).init();
        // 设置网络加载列表grid布局的item间距(grid模式)
        gridDecoration = new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true);
        gridDecoration.setEndFromSize(0);
        // 设置网络加载列表item间距(linear默认的模式)
        sortDecoration = new SortSpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12));
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nothing is attached yet, so this removal has no effect; it matches the list-mode branch
        // of the layout toggle.
        goodsRecycler.removeItemDecoration(gridDecoration);
        goodsRecycler.addItemDecoration(sortDecoration);
        adapter = new ClassifyDetailTypeAdapter(R.layout.item_classify_linear, goodsList);
        headerView = View.inflate(this, R.layout.header_classify_detail, null);
        // Header clicks on the sort button, the sales and newest buttons and the layout icon all
        // go to onClick.
        viewHolder = new ViewHolder(headerView);
        viewHolder.recommendSort.setOnClickListener(this);
        viewHolder.rbSaleCount.setOnClickListener(this);
        viewHolder.rbNewProduct.setOnClickListener(this);
        viewHolder.ivClassify.setOnClickListener(this);
        emptyView = View.inflate(this, R.layout.layout_empty, null);
        TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        tvEmptyDesc.setText("没有找到相关记录");
        adapter.setHeaderView(headerView);
        goodsRecycler.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // Each load-more reuses requestParams as the last sort or intent left them, so the active
        // sort, filters and keyword carry over and only the page key changes.
        adapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadingMore = true;
            requestParams.put("page", String.valueOf(page));
            presenter.loadGoodsList(requestParams);
        }, goodsRecycler);
        // 排序选项布局
        View sortView = View.inflate(this, R.layout.layout_popup_sort, null);
        recommendButton = sortView.findViewById(R.id.rb_recommend);
        recommendButton.setOnClickListener(this);
        popularityButton = sortView.findViewById(R.id.rb_renqi);
        popularityButton.setOnClickListener(this);
        priceDescButton = sortView.findViewById(R.id.rb_price_high_to_low);
        priceDescButton.setOnClickListener(this);
        priceAscButton = sortView.findViewById(R.id.rb_price_low_to_high);
        priceAscButton.setOnClickListener(this);
        sortPopup = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopup.setBackgroundDrawable(new ColorDrawable());
        sortPopup.setOutsideTouchable(false);
        // Registered on the RecyclerView itself, once, and not redone when a layout toggle swaps
        // adapters.
        goodsRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                if (viewId == R.id.iv_add_cart) {
                    // The activity's field is named explicitly because the callback's adapter
                    // parameter shadows it. The goods id at the clicked position is passed to
                    // addCart with "1" as the second argument.
                    presenter.addCart(ClassifyDetailActivity.this.adapter
                            .getData().get(position).getGoods_id(), "1");
                }
            }
        });
    }

    @Override
    public ClassifyDetailPresenter createPresenter() {
        return new ClassifyDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_detail;
    }

    @Override
    public void onClick(View v) {
        // Handles the header controls and the popup's sort options; every sort choice sets page
        // back to 1 and reloads through loadSorted.
        switch (v.getId()) {
            case R.id.iv_classify:
                // Switching back to list mode rebuilds the whole adapter, because the item layout
                // is fixed when an adapter is created.
                if (layoutMode == 1) {
                    viewHolder.ivClassify.setImageResource(R.drawable.ic_classify_linear);
                    layoutMode = 0;
                    goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
                    goodsRecycler.removeItemDecoration(gridDecoration);
                    goodsRecycler.addItemDecoration(sortDecoration);
                    adapter = new ClassifyDetailTypeAdapter(R.layout.item_classify_linear, goodsList);
                    // 跳出原来装载header的LinearLayout，防止：The specified child already has a parent. You must call removeView() on the child's parent first.
                    // 不跳出，会出现：The specified child already has a parent. You must call removeView() on the child's parent first.
                    ((LinearLayout) headerView.getParent()).removeAllViews();
                    ((ViewGroup) emptyView.getParent()).removeAllViews();
                    // Header and empty view are attached to the new adapter before setAdapter. The
                    // load-more listener is registered again because it belonged to the discarded
                    // adapter.
                    adapter.setHeaderView(headerView);
                    adapter.setEmptyView(emptyView);
                    goodsRecycler.setAdapter(adapter);
                    setLoadMoreListener();
                } else {
                    viewHolder.ivClassify.setImageResource(R.drawable.ic_classify_grid);
                    layoutMode = 1;
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                            StaggeredGridLayoutManager.VERTICAL);
                    goodsRecycler.setLayoutManager(layoutManager);
                    // The decorations are swapped so the list spacing never stacks on top of the
                    // grid spacing.
                    goodsRecycler.removeItemDecoration(sortDecoration);
                    goodsRecycler.addItemDecoration(gridDecoration);
                    adapter = new ClassifyDetailTypeAdapter(R.layout.item_classify_grid, goodsList);
                    // 跳出原来装载header的LinearLayout，防止：The specified child already has a parent. You must call removeView() on the child's parent first.
                    // 不跳出，会出现：The specified child already has a parent. You must call removeView() on the child's parent first.
                    ((LinearLayout) headerView.getParent()).removeAllViews();
                    ((ViewGroup) emptyView.getParent()).removeAllViews();
                    adapter.setHeaderView(headerView);
                    adapter.setEmptyView(emptyView);
                    goodsRecycler.setAdapter(adapter);
                    setLoadMoreListener();
                }
                break;
            case R.id.recommend_sort:
                // The sort button toggles the popup; its arrow points up while the popup is open,
                // and dismissSortPopup turns it back down.
                if (sortPopup.isShowing()) {
                    dismissSortPopup();
                } else {
                    sortPopup.showAsDropDown(viewHolder.layoutSort);
                    viewHolder.recommendSort.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getDrawable(R.drawable.ic_classify_top_arrow), null);
                }
                break;
            case R.id.rb_recommend:
                // Sends an empty sort key and order, the same values applyIntent starts with,
                // while keeping the keyword read from the intent.
                selectSortOption(recommendButton);
                page = 1;
                loadSorted(searchKey, "", "", String.valueOf(page));
                break;
            case R.id.rb_renqi:
                page = 1;
                selectSortOption(popularityButton);
                loadSorted(searchKey, "goods_click", "", String.valueOf(page));
                break;
            case R.id.rb_price_high_to_low:
                page = 1;
                selectSortOption(priceDescButton);
                // Both price sorts use sort_key goods_price and differ only in sort_order, desc or
                // asc.
                loadSorted(searchKey, "goods_price", "desc", String.valueOf(page));
                break;
            case R.id.rb_price_low_to_high:
                page = 1;
                selectSortOption(priceAscButton);
                loadSorted(searchKey, "goods_price", "asc", String.valueOf(page));
                break;
            case R.id.rb_sale_count:
                // The sales and newest buttons sit in the header row, not the popup. They only
                // close the popup if it is open, and they leave the sort label and check marks
                // unchanged.
                if (sortPopup.isShowing()) {
                    dismissSortPopup();
                }
                page = 1;
                loadSorted(searchKey, "goods_salenum", "", String.valueOf(page));
                break;
            case R.id.rb_new_product:
                if (sortPopup.isShowing()) {
                    dismissSortPopup();
                }
                page = 1;
                loadSorted(searchKey, "goods_addtime", "", String.valueOf(page));
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestParams.clear();
        filterTag= "";
        searchKey = "";
        page = 1;
        loadingMore = false;
        applyIntent(intent);
    }

    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                // REORDER_TO_FRONT brings an existing search screen forward instead of stacking
                // another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.iv_back:
               finish();
                break;
        }
    }

    @Override
    public void showGoodsList(BaseBean<ClassifyDetailTypeBean> bean) {
        // A fresh load replaces the list and keeps goodsList pointing at it for later layout
        // toggles. If that page does not fill the screen, load-more is turned off so it does not
        // fire at once.
        if (!loadingMore) {
            this.goodsList = bean.result.getGoods_list();
            adapter.setNewData(this.goodsList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // A page with items is appended and load-more is allowed to fire again. A null or
            // empty page marks the end of the list.
            if (bean.result.getGoods_list() != null && bean.result.getGoods_list().size() != 0) {
                // 加载更多有数据
                adapter.addData(bean.result.getGoods_list());
                adapter.loadMoreComplete();
            } else {
                // 加载更多数据为空
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showTip(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    /**
     * 加载更多
     */
    private void setLoadMoreListener() {
        // The same callback as in initView, attached again to each adapter a layout toggle builds.
        // It reads the fields at call time, so the page count carries on across toggles.
        adapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadingMore = true;
            requestParams.put("page", String.valueOf(page));
            presenter.loadGoodsList(requestParams);
        }, goodsRecycler);
    }

    @Override
    public void showBanners(BaseBean<ClassifyBanner> banners) {
        // The banners value is loosely typed: a String means there are none and hides the banner,
        // and a list is shown. Any other value, null included, leaves visibility as it was.
        if (banners.result.getBanners() instanceof String) {
            viewHolder.banner.setVisibility(View.GONE);
        } else if (banners.result.getBanners() instanceof ArrayList) {
            // Serializing the list back to JSON and parsing it with a TypeToken turns its untyped
            // elements into BannersBean objects.
            List<ClassifyBanner.BannersBean> bannersBeans = new Gson().fromJson(new Gson().toJson(banners.result
                            .getBanners()),
                    new TypeToken<List<ClassifyBanner.BannersBean>>() {
                    }.getType());
            if (bannersBeans != null && bannersBeans.size() != 0) {
                viewHolder.banner.setVisibility(View.VISIBLE);
                // The lifecycle observer lets the banner follow this activity's lifecycle. Each
                // slide loads its image from adv_code with corners rounded to a 30 pixel radius.
                viewHolder.banner.setAdapter(new BannerImageAdapter<ClassifyBanner.BannersBean>(bannersBeans) {
                    @Override
                    public void onBindView(BannerImageHolder holder, ClassifyBanner.BannersBean data, int position,
                                           int size) {
                        Glide.with(holder.itemView).load(data.getAdv_code()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(this)).setOnBannerListener((data, position) -> {

                });
            } else {
                viewHolder.banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method does not clear requestParams itself; the map is empty on the first call and
     * onNewIntent clears it first. The first page is requested without a page key, and banners are
     * requested with gcId as read, possibly null.
     */
    private void applyIntent(Intent intent) {
        // With a null intent, the searchKey, type, gcId and bId fields keep their earlier values.
        if (intent != null) {
            searchKey = intent.getStringExtra("search_key");
            // When no keyword was passed, the search bar text is left unchanged.
            if (!TextUtils.isEmpty(searchKey)) {
                tvSearch.setText(searchKey);
            }
            type = intent.getStringExtra("type");
            gcId = intent.getStringExtra("gc_id");
            bId = intent.getStringExtra("b_id");
        }
        requestParams.put("sort_key", "");
        requestParams.put("sort_order", "");
        requestParams.put("type", type != null ? type : "");
        requestParams.put("gc_id", gcId != null ? gcId : "");
        requestParams.put("b_id", bId != null ? bId : "");
        requestParams.put("keyword", searchKey != null ? searchKey : "");
        presenter.loadBanners(gcId);
        presenter.loadGoodsList(requestParams);
    }

    /**
     * Rebuilds requestParams from scratch with the given sort and the current filters, so any page
     * key left by earlier load-mores is dropped. Clearing loadingMore makes the reply replace the
     * list instead of being appended.
     */
    private void loadSorted(String keyWord, String key, String order, String page) {
        requestParams.clear();
        requestParams.put("sort_key", key);
        requestParams.put("sort_order", order);
        requestParams.put("type", type != null ? type : "");
        requestParams.put("gc_id", gcId != null ? gcId : "");
        requestParams.put("b_id", bId != null ? bId : "");
        requestParams.put("keyword", keyWord != null ? keyWord : "");
        loadingMore = false;
        presenter.loadGoodsList(requestParams);
    }

    /**
     * Keeps the header sort button in step with the popup: it copies the chosen option's label
     * onto the button and resets the arrow to point down.
     */
    private void selectSortOption(RadioButton radioButton) {
        recommendButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        popularityButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        priceDescButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        priceAscButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_sort_choose), null);
        viewHolder.recommendSort.setText(radioButton.getText().toString());
        viewHolder.recommendSort.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getDrawable(R.drawable.ic_classify_down_arrow), null);
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
    }

    /**
     * sortPopup must already exist, since initView creates it. Closing through here also turns the
     * header arrow back down.
     */
    private void dismissSortPopup() {
        sortPopup.dismiss();
        viewHolder.recommendSort.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getDrawable(R.drawable.ic_classify_down_arrow), null);
    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.showCenterToast(errMsg);
        if (loadingMore) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
