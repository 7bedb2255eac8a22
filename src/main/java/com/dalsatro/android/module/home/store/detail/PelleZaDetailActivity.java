/*
 * Lists the stores of one category, chosen by the "cate_id" intent extra, with paging and three
 * sort tabs. A pop-up menu jumps to the home, message or cart tab of MainActivity, or to search.
 * Each request goes through presenter.loadPelleZaDetail(cateId, pageNum, sortType), and the
 * results come back to showPelleZaDetail or showError. The loadingMore flag decides what those
 * callbacks do: while it is false a result replaces the list, while it is true a result is
 * appended and a failure steps pageNum back. Selecting a tab resets pageNum and loadingMore and
 * starts again from a first page.
 */
package com.dalsatro.android.module.home.store.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.PelleZaDetailAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PelleZaDetail;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.SpacesItemDecoration;

import app.pelleza.detail.PelleZaDetailPresenter;
import app.pelleza.detail.PelleZaDetailView;

public class PelleZaDetailActivity extends BaseActivity<PelleZaDetailPresenter> implements PelleZaDetailView, View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.recycler_classify_detail)
    public RecyclerView recyclerClassify;//店铺分类详情
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    public PopupWindow morePopup;
    public PelleZaDetailAdapter classifyAdapter;

    /**
     * pageNum starts at 1 and grows by one on each load-more, and goes back by one when that load
     * fails. A tab change resets it to 1.
     */
    public int pageNum = 1;
    /**
     * Category id from the "cate_id" extra, sent unchanged with every page and sort request.
     */
    public String cateId = "";
    /**
     * Empty for the default order, otherwise "store_sales" or "store_credit" depending on the
     * selected tab.
     */
    public String sortType = "";
    public String sortOrder = "desc";//排序
    /**
     * Set when a load-more request starts and cleared only when a tab is selected; the response
     * and error callbacks read it to choose between replacing and appending.
     */
    public boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_classify_detail;
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            cateId = intent.getStringExtra("cate_id");
        }
        // First request: page 1 with the default sort, since no tab selection has changed sortType
        // yet.
        presenter.loadPelleZaDetail(cateId, pageNum, sortType);
    }

    @Override
    public void initView() {
        recyclerClassify.setLayoutManager(new LinearLayoutManager(this));
        recyclerClassify.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true));
        classifyAdapter = new PelleZaDetailAdapter();
        recyclerClassify.setAdapter(classifyAdapter);
        View emptyView = View.inflate(this, R.layout.layout_empty_store, null);
        // The adapter shows this layout whenever its data list is empty, for example after a first
        // page with no stores.
        classifyAdapter.setEmptyView(emptyView);
        classifyAdapter.setOnLoadMoreListener(() -> {
            loadingMore = true;
            // The pre-increment sends the next page number. With pageNum at 1 this asks for page 2
            // and leaves pageNum at 2; if the request fails, showError lowers it back to 1, so the
            // next attempt asks for page 2 again.
            presenter.loadPelleZaDetail(cateId, ++pageNum, sortType);
        }, recyclerClassify);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0, 1 and 2 keep the previous sortType.
                if (tab.getPosition() == 0) {
                    sortType = "";
                }
                if (tab.getPosition() == 1) {
                    sortType = "store_sales";
                }
                if (tab.getPosition() == 2) {
                    sortType = "store_credit";
                }
                pageNum = 1;
                // a new sort replaces the list instead of appending to it
                loadingMore = false;
                presenter.loadPelleZaDetail(cateId, pageNum, sortType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        View menuView = View.inflate(this, R.layout.menu_product_detail2, null);
        menuView.findViewById(R.id.iv_menu_home).setOnClickListener(this);
        menuView.findViewById(R.id.iv_menu_search).setOnClickListener(this);
        menuView.findViewById(R.id.iv_menu_message).setOnClickListener(this);
        menuView.findViewById(R.id.iv_menu_shop).setOnClickListener(this);
        menuView.findViewById(R.id.iv_menu_close).setOnClickListener(this);
        menuView.measure(0, 0);
        morePopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background set together with outside-touchable lets a touch outside the popup dismiss
        // it.
        morePopup.setBackgroundDrawable(new ColorDrawable());
        morePopup.setOutsideTouchable(true);
    }

    @Override
    public PelleZaDetailPresenter createPresenter() {
        return new PelleZaDetailPresenter(this);
    }

    @Override
    public void showError(String error) {
        ToastUtil.showCenterToast(error);
        // Only a failed load-more rolls the page back, so a failed first page leaves pageNum at 1.
        if (loadingMore) {
            pageNum--;
        }
        classifyAdapter.loadMoreFail();
    }

    @Override
    public void showPelleZaDetail(BaseBean<PelleZaDetail> response) {
        if (!loadingMore) {
            classifyAdapter.setNewData(response.result.getStore_list());
            // Turns load-more off when the first page does not fill the list, so a short result
            // does not trigger a request for page 2.
            classifyAdapter.disableLoadMoreIfNotFullPage(recyclerClassify);
        } else {
            // An empty or null page is taken as the end of the data and stops further load-more
            // requests.
            if (response.result.getStore_list() != null && response.result.getStore_list().size() > 0) {
                classifyAdapter.addData(response.result.getStore_list());
                classifyAdapter.loadMoreComplete();
            } else {
                classifyAdapter.loadMoreEnd();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Being focusable lets the popup take key input while it is shown, so the back key
                // closes the popup rather than the activity.
                morePopup.setFocusable(true);
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    morePopup.getContentView().getMeasuredWidth();
                    // Gravity.TOP with zero offsets places the full-width menu at the top of the
                    // window; ivMore only supplies the window token.
                    morePopup.showAtLocation(ivMore, Gravity.TOP, 0, 0);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (morePopup.isShowing()) {
            morePopup.dismiss();
        }
        // Built up front but only started for home, message and cart, where the "index" extra
        // picks which MainActivity tab opens.
        Intent intent = new Intent(this, MainActivity.class);
        switch (view.getId()) {
            case R.id.iv_menu_home://首页

                intent.putExtra("index", MainActivity.TAB_HOME);
                startActivity(intent);
                break;
            case R.id.iv_menu_search://搜索页面
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.iv_menu_message://消息页面

                intent.putExtra("index", MainActivity.TAB_MESSAGE);
                startActivity(intent);
                break;
            case R.id.iv_menu_shop:

                intent.putExtra("index", MainActivity.TAB_CART);
                startActivity(intent);
                break;
            case R.id.iv_menu_close:
                morePopup.dismiss();
                break;
        }
    }
}
