/*
 * Shows the user's favourite goods as a paged list in which each row can be swiped open to remove
 * it. initView wires the adapter, swipe menu, empty view and load-more listener. initData then
 * asks FavorGoodsPresenter for page 1, and the presenter answers through showFavorGoods, showError
 * or showRemoveSuccess. page and isLoadMore are the shared state: the load-more listener raises
 * page and sets isLoadMore, showFavorGoods reads isLoadMore to choose between replacing and
 * appending rows, showError rolls page back, and showRemoveSuccess resets both to reload from the
 * start.
 */
package com.dalsatro.android.module.favourite.favorgoods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.FavorGoodsListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FavorGoodsListBean;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.util.ToastUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import app.favor.goods.FavorGoodsPresenter;
import app.favor.goods.FavorGoodsView;

import java.util.ArrayList;
import java.util.List;

public class FavorGoodsListActivity extends BaseActivity<FavorGoodsPresenter> implements FavorGoodsView {


    @BindView(R.id.address_recyclerview)
    public SwipeMenuRecyclerView address_recyclerview;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    public FavorGoodsListAdapter adapter;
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
     * Decides whether showFavorGoods replaces or appends the list. The load-more listener sets it
     * to true, a reload after a removal to false.
     */
    public boolean isLoadMore;
    /**
     * Empty list the adapter starts from; the click handlers read rows back through the adapter,
     * not through this field.
     */
    public List<FavorGoodsListBean.FavoritesListBean> goodsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_goods_list;
    }

    @Override
    public void initView() {
        adapter = new FavorGoodsListAdapter(R.layout.item_favor_goods_list, goodsList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        address_recyclerview.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        address_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        address_recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FavorGoodsListActivity.this, ProductDetailActivity.class);
                // Concatenating with "" turns the goods id into a String, so the detail screen
                // gets it as a string extra under "goods_id".
                intent.putExtra("goods_id", FavorGoodsListActivity.this.adapter.getItem(position).getGoods_id() + "");
                startActivity(intent);
            }
        });
        address_recyclerview.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The menu button width comes from a dimension resource, converted to pixels for
                // the screen density.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(FavorGoodsListActivity.this)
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

                // The swipe position indexes straight into the adapter's data to find the row's
                // favourite id.
                int position = menuBridge.getAdapterPosition();
                int fav_id = adapter.getData().get(position).getFav_id();
                // The row is not removed here; it stays until showRemoveSuccess reloads the list.
                presenter.cancelFavorGoods(fav_id);
                // The menu closes at once, without waiting for the server's answer.
                menuBridge.closeMenu();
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
            // Pre-increment: page moves from 1 to 2 before the request, so page always holds the
            // page just asked for.
            presenter.loadFavorGoods(++page, pageSize);
        }, address_recyclerview);
    }

    @Override
    public FavorGoodsPresenter createPresenter() {
        return new FavorGoodsPresenter(this);
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
        // a failed next page is asked for again when the footer's retry is tapped
        if (adapter.isLoading()) {
            // Example: a request for page 3 fails, page drops to 2, and the retry's ++page asks
            // for page 3 again.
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
    public void showFavorGoods(BaseBean<FavorGoodsListBean> favorGoodsListBean) {
        // 分页加载
        if (!isLoadMore) {
            // isLoadMore is false on the first load because a Java boolean field defaults to
            // false, so the first result replaces the rows.
            adapter.setNewData(favorGoodsListBean.result.getFavorites_list());
            // When the first page does not fill the list, loading more is switched off, so a short
            // list triggers no further request.
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (favorGoodsListBean.result.getFavorites_list() == null || favorGoodsListBean.result.getFavorites_list().size() == 0) {
                // A null or empty page means there are no more favourites; the footer shows its
                // end state and no further pages are requested.
                adapter.loadMoreEnd();
            } else {
                adapter.addData(favorGoodsListBean.result.getFavorites_list());
                // Ends the loading state so the next scroll to the bottom can ask for the
                // following page.
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showRemoveSuccess() {
        // Reloads from page 1 and replaces the list, so the removed row goes.
        isLoadMore = false;
        // The assignment inside the call resets page, so the next load-more asks for page 2.
        presenter.loadFavorGoods(page = 1, pageSize);
    }

    @Override
    public void initData() {
        presenter.loadFavorGoods(page, pageSize);
    }
}
