/*
 * Shows the user's favourite stores as a paged list in which each row can be swiped open to remove
 * it. initView builds the adapter, swipe menu, empty view and load-more listener, and initData
 * asks FavorStorePresenter for page 1. The presenter replies through showFavorStores, showError or
 * showRemoveDone. page and isLoadMore carry state between these: load-more raises page and sets
 * isLoadMore, showFavorStores appends or replaces according to isLoadMore, showError steps page
 * back, and showRemoveDone resets both.
 */
package com.dalsatro.android.module.favourite.favorstore;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.FavorStoreListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FavorStoreListBean;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.ToastUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import app.favor.store.FavorStorePresenter;
import app.favor.store.FavorStoreView;

import java.util.ArrayList;
import java.util.List;

public class FavorStoreListActivity extends BaseActivity<FavorStorePresenter> implements FavorStoreView {

    @BindView(R.id.address_recyclerview)
    public SwipeMenuRecyclerView address_recyclerview;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    public FavorStoreListAdapter adapter;
    /**
     * Number of the page last asked for; it starts at 1 and rises by one before each load-more
     * request.
     */
    public int page = 1;
    /**
     * Rows asked for in every request, for the first page and later pages alike.
     */
    public int pageSize = 10;
    /**
     * Decides whether showFavorStores replaces or appends the list. The load-more listener sets it
     * to true, a reload after a removal to false.
     */
    public boolean isLoadMore;
    /**
     * Empty list the adapter starts from; rows are read back through the adapter.
     */
    public List<FavorStoreListBean.FavoritesListBean> storeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_store_list;
    }

    @Override
    public void initView() {
        adapter = new FavorStoreListAdapter(R.layout.item_favor_store_list, storeList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        address_recyclerview.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FavorStoreListActivity.this, StoreActivity.class);
                // The store id becomes a String by concatenation and reaches StoreActivity as the
                // "store_id" string extra.
                intent.putExtra("store_id", FavorStoreListActivity.this.adapter.getItem(position).getStore_id() + "");
                startActivity(intent);
            }
        });
        address_recyclerview.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The button width is the dp_70 dimension converted to pixels for the screen
                // density.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(FavorStoreListActivity.this)
                        .setBackground(R.drawable.shape_gradient)
                        .setText("取消关注")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the right-side menu gets the button; the left menu stays empty.
                rightMenu.addMenuItem(deleteItem);
            }
        });

        /**
         * RecyclerView的Item的Menu点击监听。
         */
        address_recyclerview.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getAdapterPosition();
                // The swipe position indexes directly into the adapter's data to find the
                // favourite id to cancel.
                int fav_id = adapter.getData().get(position).getFav_id();
                presenter.cancelFavorStore(fav_id);
                menuBridge.closeMenu();
                // Redraws every row from data that has not changed yet; the store leaves the list
                // only when showRemoveDone reloads it.
                adapter.notifyDataSetChanged();
            }
        });
        address_recyclerview.setAdapter(adapter);

        View noDataView = View.inflate(this, R.layout.layout_empty, null);
        ImageView imageView = noDataView.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.mipmap.icon_search_empty);
        // The adapter shows this view in place of rows whenever its data list is empty.
        adapter.setEmptyView(noDataView);
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            // Pre-increment: page becomes 2 before the first load-more request, so page always
            // names the page just asked for.
            presenter.loadFavorStores(++page, pageSize);
        }, address_recyclerview);
    }

    @Override
    public FavorStorePresenter createPresenter() {
        return new FavorStorePresenter(this);
    }


    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
        // a failed next page is asked for again when the footer's retry is tapped
        if (adapter.isLoading()) {
            // Example: a request for page 4 fails, page drops to 3, and the retry's ++page asks
            // for page 4 again.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showWarning(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showFavorStores(BaseBean<FavorStoreListBean> favorStoreListBean) {

        // 分页加载
        if (!isLoadMore) {
            // The first result replaces the rows because isLoadMore starts out false, the Java
            // default for a boolean field.
            adapter.setNewData(favorStoreListBean.result.getFavorites_list());
            // A first page too short to fill the list turns loading more off, so no further page
            // is requested.
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (favorStoreListBean.result.getFavorites_list() == null || favorStoreListBean.result.getFavorites_list().size() == 0) {
                // A null or empty page ends paging; the footer shows its end state and no more
                // requests follow.
                adapter.loadMoreEnd();
            } else {
                adapter.addData(favorStoreListBean.result.getFavorites_list());
                // Clears the loading state so the next scroll to the bottom can fetch the next
                // page.
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showRemoveDone() {
        // Reloads from page 1 and replaces the list, so the removed row goes.
        isLoadMore = false;
        // Writing page = 1 inside the call resets the counter, so a later load-more asks for page
        // 2.
        presenter.loadFavorStores(page = 1, pageSize);
    }

    @Override
    public void initData() {
        // The first request uses page 1, and its result replaces the rows.
        presenter.loadFavorStores(page, pageSize);
    }
}
