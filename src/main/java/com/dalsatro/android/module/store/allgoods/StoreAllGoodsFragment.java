/*
 * Shows one store's header (avatar, name, fan count, follow state) above its goods in a
 * RecyclerView, with paged loading, several sort choices and a switch between a list and a
 * two-column grid. `initView` builds the adapter, header and empty views and three popup windows.
 * `initData` then reads the `store_id` and `search_key` arguments and asks the presenter for the
 * store info and the first goods page. Presenter callbacks update the header and the list. The
 * `requestParams` map and the `page` and `loadingMore` fields are shared by the first load,
 * load-more and sort reloads. Header taps are handled by `ViewHolder.onViewClicked`, and popup
 * taps by `onClick`.
 */
package com.dalsatro.android.module.store.allgoods;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.StoreAllGoodsAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.base.BaseMvpFragment;
import com.dalsatro.android.bean.StoreAllGoods;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.module.store.search.StoreSearchActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.UmengUtil;
import com.dalsatro.android.util.Util;
import com.dalsatro.android.widget.CommonDialog;
import com.dalsatro.android.widget.GridSpaceItemDecoration;
import com.dalsatro.android.widget.SortSpacesItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import app.store.goods.StoreGoodsPresenter;
import app.store.goods.StoreGoodsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own `View.OnClickListener` for every control inside the three popup windows.
 */
public class StoreAllGoodsFragment extends BaseMvpFragment<StoreGoodsPresenter> implements StoreGoodsView, View.OnClickListener {

    @BindView(R.id.recycler_all_goods)
    public RecyclerView recyclerAllGoods;

    /**
     * Both default to empty strings, so without arguments the requests are sent with an empty
     * store id and keyword.
     */
    public String storeId = "";
    public String searchKey = "";

    /**
     * Handed to each new adapter, including the one rebuilt on a layout switch; `showAllGoods`
     * replaces it on every non-load-more response.
     */
    public List<StoreAllGoods.GoodsListBean> goodsList = new ArrayList<>();
    public StoreAllGoodsAdapter adapter;

    //0：线性 1：网格
    public int layoutType;

    /**
     * Set true by the load-more listener and reset to false only by `reloadGoods`, so once a
     * load-more has run it stays true until a sort choice reloads the list.
     */
    public boolean loadingMore;
    /**
     * One-based page number, raised just before each load-more request and lowered again when
     * that request fails.
     */
    public int page = 1;

    /**
     * Always holds the keys keyword, page, sort_key, sort_order, store_id and storegc_id.
     * Load-more changes only page, so it keeps the current sort: after a price sort, scrolling to
     * the end sends page "2" with sort_key "2".
     */
    public Map<String, String> requestParams = new HashMap<>();

    public GridSpaceItemDecoration gridDecoration;
    public SortSpacesItemDecoration sortDecoration;

    /**
     * Returns a fragment without an arguments bundle; `initData` reads `store_id` and `search_key`
     * only if a bundle is set on it.
     */
    public static StoreAllGoodsFragment newInstance() {
        return new StoreAllGoodsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_all_goods;
    }

    /**
     * Uses `holder`, which `initView` creates, so `initView` must run before this method.
     */
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            storeId = arguments.getString("store_id", "");
            searchKey = arguments.getString("search_key", "");
            // The header search box shows the keyword only when one was passed.
            if (!TextUtils.isEmpty(searchKey)) {
                holder.tvSearch.setText(searchKey);
            }
        }
        presenter.loadStore(storeId);

        // Builds the first request with empty sort and category values; these are the same keys
        // `reloadGoods` fills later.
        requestParams.put("keyword", searchKey);
        requestParams.put("page", "1");
        requestParams.put("sort_key", "");
        requestParams.put("sort_order", "");
        requestParams.put("store_id", storeId);
        requestParams.put("storegc_id", "");
        presenter.loadAllGoods(requestParams);
    }

    @Override
    public void initView() {
        // Both decorations use a 12dp space, and only one is attached at a time; the linear one
        // goes first to match the starting `LinearLayoutManager` and `layoutType` 0.
        gridDecoration = new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true);
        gridDecoration.setEndFromSize(0);
        sortDecoration = new SortSpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12));
        recyclerAllGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAllGoods.addItemDecoration(sortDecoration);
        // Header and empty views are inflated without a parent; the adapter attaches them.
        // `setHeaderAndEmpty(true)` keeps the store header visible while the list is empty.
        emptyView = View.inflate(getContext(), R.layout.layout_empty_all_goods, null);
        headerView = View.inflate(getContext(), R.layout.header_store_all_goods, null);
        holder = new ViewHolder(headerView);
        adapter = new StoreAllGoodsAdapter(R.layout.item_classify_linear, goodsList);
        adapter.addHeaderView(headerView);
        adapter.setEmptyView(emptyView);
        adapter.setHeaderAndEmpty(true);
        recyclerAllGoods.setAdapter(adapter);
        // Registered after the adapter is set, since the load-more listener belongs to this
        // adapter instance.
        initLoadMore();

        // All six menu icons route to this fragment's `onClick`.
        View view = View.inflate(getContext(), R.layout.menu_product_detail2, null);
        view.findViewById(R.id.iv_menu_home).setOnClickListener(this);
        view.findViewById(R.id.iv_menu_message).setOnClickListener(this);
        view.findViewById(R.id.iv_menu_search).setOnClickListener(this);
        view.findViewById(R.id.iv_menu_share).setOnClickListener(this);
        view.findViewById(R.id.iv_menu_shop).setOnClickListener(this);
        view.findViewById(R.id.iv_menu_close).setOnClickListener(this);
        // Measures the content with unspecified size so it has a measured size before the popup is
        // first shown.
        view.measure(0, 0);
        // The popup spans the full width.
        menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with `setOutsideTouchable(true)` lets a tap outside the
        // popup dismiss it.
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.setOutsideTouchable(true);

        View shareView = View.inflate(getContext(), R.layout.dialog_layout_share2, null);
        shareView.findViewById(R.id.layout_wechat_share).setOnClickListener(this);
        shareView.findViewById(R.id.layout_wechat_circle_share).setOnClickListener(this);
        shareView.findViewById(R.id.layout_copy_link_share).setOnClickListener(this);
        shareView.findViewById(R.id.btn_share_cancel).setOnClickListener(this);
        shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareWindow.setAnimationStyle(R.style.popwindow_anim_style);
        shareWindow.setBackgroundDrawable(new ColorDrawable());
        shareWindow.setOutsideTouchable(true);
        // Showing the share popup dims the window to 0.4 in `onClick`; this listener restores full
        // opacity on any dismissal.
        shareWindow.setOnDismissListener(() -> setWindowAlpha(1f));

        // The four sort buttons route to `onClick`. Outside touches do not close this popup, so it
        // closes through the sort header button or a sort choice.
        View sortView = View.inflate(getContext(), R.layout.layout_popup_sort, null);
        rbRecommend = sortView.findViewById(R.id.rb_recommend);
        rbRecommend.setOnClickListener(this);
        rbRenqi = sortView.findViewById(R.id.rb_renqi);
        rbRenqi.setOnClickListener(this);
        rbPriceHighToLow = sortView.findViewById(R.id.rb_price_high_to_low);
        rbPriceHighToLow.setOnClickListener(this);
        rbPriceLowToHigh = sortView.findViewById(R.id.rb_price_low_to_high);
        rbPriceLowToHigh.setOnClickListener(this);
        sortWindow = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortWindow.setBackgroundDrawable(new ColorDrawable());
        sortWindow.setOutsideTouchable(false);
    }

    /**
     * Must be called again after every adapter swap, because the listener lives on the adapter.
     * Each trigger raises `page` (for example 1 to 2), writes it into the shared params and marks
     * the response as an append.
     */
    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadingMore = true;
                requestParams.put("page", String.valueOf(page));
                presenter.loadAllGoods(requestParams);
            }
        }, recyclerAllGoods);
    }

    /**
     * Writes the followed label and removes the follow icon; the follow tap handler decides its
     * next action by comparing this label text.
     */
    @Override
    public void showFollowed(BaseBean<String> t) {
        ToastUtil.showCenterToast("您已成功关注该店铺");
        holder.tvFollow.setText("已关注");
        holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void showUnfollowed(BaseBean<String> t) {
        ToastUtil.showCenterToast("您已取消关注该店铺");
        holder.tvFollow.setText("关注");
        holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_store_follow), null, null, null);

    }

    /**
     * Caches the name, share link and avatar for the share actions, and the licence image address
     * for the store name dialog. The name shows a trailing icon only when a licence address is
     * present. When `store_info` is null the header is left unchanged.
     */
    @Override
    public void showStoreInfo(BaseBean<StoreBean> t) {
        StoreBean.StoreInfoBean store_info = t.result.getStore_info();
        if (store_info != null) {
            Glide.with(getContext()).load(store_info.getStore_avatar()).into(holder.ivStoreImg);
            holder.tvStoreName.setText(store_info.getStore_name());
            storeName = store_info.getStore_name();
            shareUrl = store_info.getShare_url();
            storeAvatar = store_info.getStore_avatar();
            holder.tvFans.setText("粉丝数：" + store_info.getStore_collect());
            if (store_info.isIs_favorate()) {
                holder.tvFollow.setText("已关注");
                holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.tvFollow.setText("关注");
                holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_store_follow), null, null, null);
            }
            businessLicence = store_info.getBusiness_licence_number_electronic();
            if (TextUtils.isEmpty(businessLicence)) {
                holder.tvStoreName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.tvStoreName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_store_detail), null);
            }
        }
    }

    @Override
    public void showRecommend(BaseBean<StoreBean> t) {
    }

    @Override
    public void showError(String e) {
        ToastUtil.showCenterToast(e);
    }

    @Override
    public void showFollowError(String e) {
        ToastUtil.showCenterToast(e);
    }

    @Override
    public void showRecommendError(String e) {
        ToastUtil.showCenterToast(e);
    }

    @Override
    public StoreGoodsPresenter createPresenter() {
        return new StoreGoodsPresenter(this);
    }

    @Override
    public void showUnfollowError(String e) {
        ToastUtil.showCenterToast(e);
    }

    /**
     * An inner class, so its click handler can reach the fragment's fields, presenter and popups
     * directly.
     */
    public class ViewHolder {
        @BindView(R.id.iv_store_img)
        public CircleImageView ivStoreImg;
        @BindView(R.id.tv_follow)
        public TextView tvFollow;
        @BindView(R.id.tv_fans)
        public TextView tvFans;
        @BindView(R.id.tv_store_name)
        public TextView tvStoreName;
        @BindView(R.id.layout_sort)
        public RelativeLayout layoutSort;
        @BindView(R.id.recommend_sort)
        public RadioButton recommendSort;
        @BindView(R.id.layout_more_close)
        public LinearLayout layoutMoreClose;
        @BindView(R.id.iv_classify)
        public ImageView ivClassify;
        @BindView(R.id.tv_search)
        public TextView tvSearch;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves every header control; the view id selects the action.
         */
        @OnClick({R.id.tv_store_name, R.id.tv_follow, R.id.iv_classify, R.id.layout_more, R.id.layout_close
                , R.id.layout_search, R.id.rb_sale_count, R.id.rb_new_product,R.id.recommend_sort})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.layout_search:
                    // Opens the in-store search, passing this store's id.
                    Intent intent = new Intent(getContext(), StoreSearchActivity.class);
                    intent.putExtra("store_id", storeId);
                    startActivity(intent);
                    break;
                case R.id.layout_close:
                    getActivity().finish();
                    break;
                // Toggles the menu popup. The popup is made focusable before showing, and
                // `layoutMoreClose` only supplies the window to attach to, since `Gravity.TOP`
                // with zero offsets places it at the top of the screen.
                case R.id.layout_more:
                    menuWindow.setFocusable(true);
                    if (menuWindow.isShowing()) {
                        menuWindow.dismiss();
                    } else {
                        menuWindow.getContentView().getMeasuredWidth();
                        menuWindow.showAtLocation(layoutMoreClose, Gravity.TOP, 0, 0);
                    }
                    break;
                // Toggles between list (`layoutType` 0) and two-column staggered grid (1). A new
                // adapter is built because the item layout is fixed per adapter. The header and
                // empty views are first removed from their current containers, since Android
                // refuses to add a view that still has a parent. Load-more is then re-registered
                // on the new adapter.
                case R.id.iv_classify:
                    if (layoutType == 1) {
                        holder.ivClassify.setImageResource(R.drawable.ic_classify_linear);
                        layoutType = 0;
                        recyclerAllGoods.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerAllGoods.removeItemDecoration(gridDecoration);
                        recyclerAllGoods.addItemDecoration(sortDecoration);
                        adapter = new StoreAllGoodsAdapter(R.layout.item_classify_linear, goodsList);
                        ((LinearLayout) headerView.getParent()).removeAllViews();
                        ((ViewGroup) emptyView.getParent()).removeAllViews();
                        adapter.addHeaderView(headerView);
                        adapter.setEmptyView(emptyView);
                        adapter.setHeaderAndEmpty(true);
                        recyclerAllGoods.setAdapter(adapter);
                        initLoadMore();
                    } else {
                        holder.ivClassify.setImageResource(R.drawable.ic_classify_grid);
                        layoutType = 1;
                        recyclerAllGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        recyclerAllGoods.removeItemDecoration(sortDecoration);
                        recyclerAllGoods.addItemDecoration(gridDecoration);
                        adapter = new StoreAllGoodsAdapter(R.layout.item_classify_grid, goodsList);
                        ((LinearLayout) headerView.getParent()).removeAllViews();
                        ((ViewGroup) emptyView.getParent()).removeAllViews();
                        adapter.addHeaderView(headerView);
                        adapter.setEmptyView(emptyView);
                        adapter.setHeaderAndEmpty(true);
                        recyclerAllGoods.setAdapter(adapter);
                        initLoadMore();
                    }
                    break;
                case R.id.tv_follow:
                    // Following needs a login, as on the store's home page.
                    if (!SpUtil.getBoolean("isLogin")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    // The label text serves as the follow state. It must exactly match the
                    // unfollowed text set in showUnfollowed and showStoreInfo, or every tap takes the
                    // else branch.
                    if ("关注".equals(tvFollow.getText().toString())) {
                        presenter.followStore(storeId);
                    } else {
                        presenter.unfollowStore(storeId);
                    }

                    break;
                // Toggles the sort popup below the sort bar; the arrow on the sort button points
                // up while open and down once closed.
                case R.id.recommend_sort:
                    if (sortWindow.isShowing()) {
                        collapseSortPopup();
                    } else {
                        sortWindow.showAsDropDown(holder.layoutSort);
                        holder.recommendSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_classify_top_arrow), null);
                    }
                    break;
                // Closes the sort popup if open, then reloads page 1 with sort_key "3"; resetting
                // `page` makes the next load-more request page 2.
                case R.id.rb_sale_count:
                    if (sortWindow.isShowing()) {
                        collapseSortPopup();
                    }
                    page = 1;
                    reloadGoods(searchKey, "1", "3", "", "");
                    break;
                // Same as the sales button but with sort_key "1".
                case R.id.rb_new_product:
                    if (sortWindow.isShowing()) {
                        collapseSortPopup();
                    }
                    page = 1;
                    reloadGoods(searchKey, "1", "1", "", "");
                    break;
                // The dialog is created on the first tap, and later taps toggle it.
                case R.id.tv_store_name:
                    View contentView = View.inflate(getContext(), R.layout.dialog_store_detail, null);
                    ImageView imageView = contentView.findViewById(R.id.iv_business_license);
                    Glide.with(getContext()).load(businessLicence).into(imageView);
                    if (storeDetailDialog == null) {
                        storeDetailDialog = new CommonDialog(getContext(), contentView, 0.6f);
                    }
                    if (storeDetailDialog != null && storeDetailDialog.isShowing()) {
                        storeDetailDialog.dismiss();
                    } else {
                        storeDetailDialog.show();
                    }
                    break;
            }
        }
    }

    /**
     * Created in `initView` from the inflated header; every presenter callback writes through it.
     */
    public ViewHolder holder;
    public View headerView;
    public View emptyView;
    public PopupWindow menuWindow;
    public PopupWindow shareWindow;
    public PopupWindow sortWindow;
    public String storeName;
    public String shareUrl;
    public String storeAvatar;
    /**
     * Starts empty, so the store name has no trailing icon until `showStoreInfo` supplies a
     * licence address.
     */
    public String businessLicence = "";
    public CommonDialog storeDetailDialog;

    public RadioButton rbRecommend;
    public RadioButton rbRenqi;
    public RadioButton rbPriceLowToHigh;
    public RadioButton rbPriceHighToLow;

    /**
     * Any popup tap first closes the menu popup if it is open. The `MainActivity` intent is built
     * up front and used by the tab buttons, which choose the tab through the "index" extra.
     */
    @Override
    public void onClick(View view) {
        if (menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
        Intent intent = new Intent(getContext(), MainActivity.class);
        switch (view.getId()) {
            case R.id.iv_menu_close:
                menuWindow.dismiss();
                break;
            case R.id.iv_menu_home:
                intent.putExtra("index", MainActivity.TAB_HOME);
                startActivity(intent);
                break;
            case R.id.iv_menu_message:
                intent.putExtra("index", MainActivity.TAB_MESSAGE);
                startActivity(intent);
                break;
            case R.id.iv_menu_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_menu_share:
                // Toggles the share popup at the bottom of the activity's window, dimming the
                // window while it shows.
                shareWindow.setFocusable(true);
                if (shareWindow.isShowing()) {
                    shareWindow.dismiss();
                } else {
                    setWindowAlpha(0.4f);
                    shareWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_menu_shop:
                intent.putExtra("index", MainActivity.TAB_CART);
                startActivity(intent);
                break;
            case R.id.btn_share_cancel:
                if (shareWindow != null) {
                    shareWindow.dismiss();
                }
                break;
            case R.id.layout_wechat_share:
                // Both WeChat shares always append `inviter_id` with the stored member id; the
                // link-copy option appends it only when logged in.
                new UmengUtil(getActivity()).share(UmengUtil.WEIXIN, storeName, storeName, shareUrl + "&inviter_id=" + SpUtil.getString("member_id"), storeAvatar, new UmengUtil.OnShareCallBack() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.layout_wechat_circle_share:
                new UmengUtil(getActivity()).share(UmengUtil.WEIXIN_CIRCLE, storeName, storeName, shareUrl + "&inviter_id=" + SpUtil.getString("member_id"), storeAvatar, null);
                break;
            case R.id.layout_copy_link_share:
                if (SpUtil.getBoolean("isLogin")) {
                    Util.copyTextToSystem(getActivity(), shareUrl + "&inviter_id=" + SpUtil.getString("member_id"));
                } else {
                    Util.copyTextToSystem(getActivity(), shareUrl);
                }
                ToastUtil.showCenterToast("链接已复制到剪切板");
                break;
            // Each sort choice resets `page`, updates the popup's check marks and the header
            // label, then reloads with its own sort_key; the two price options differ only in
            // sort_order ("1" for low to high, empty for high to low).
            case R.id.rb_recommend:
                page = 1;
                updateSortSelection(rbRecommend);
                reloadGoods(searchKey, "1", "5", "", "");
                break;
            case R.id.rb_renqi:
                page = 1;
                updateSortSelection(rbRenqi);
                reloadGoods(searchKey, "1", "4", "", "");
                break;
            case R.id.rb_price_low_to_high:
                page = 1;
                updateSortSelection(rbPriceLowToHigh);
                reloadGoods(searchKey, "1", "2", "1", "");
                break;
            case R.id.rb_price_high_to_low:
                page = 1;
                updateSortSelection(rbPriceHighToLow);
                reloadGoods(searchKey, "1", "2", "", "");
                break;
        }
    }

    /**
     * Clears the check icon from all four options, marks `target`, copies its label onto the
     * header sort button, resets that button's arrow to down, and closes the popup.
     */
    private void updateSortSelection(RadioButton target) {
        rbRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rbRenqi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rbPriceLowToHigh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rbPriceHighToLow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        target.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_sort_choose), null);
        holder.recommendSort.setText(target.getText().toString());
        holder.recommendSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_classify_down_arrow), null);
        if (sortWindow != null) {
            sortWindow.dismiss();
        }
    }

    /**
     * Changes the whole activity window's alpha; it is called with 0.4 when the share popup opens
     * and 1 when it closes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(attributes);
    }

    /**
     * The page name passed to `onPageStart` here and to `onPageEnd` in `onPause` is the same
     * string, so the analytics start and end events match.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StoreAllGoodsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoreAllGoodsFragment");
    }

    /**
     * On a fresh load, the list is replaced and load-more is turned off when the first page does
     * not fill the screen. On load-more, an empty or null page ends paging; otherwise the items
     * are appended and the footer is reset for the next trigger.
     */
    @Override
    public void showAllGoods(BaseBean<StoreAllGoods> t) {
        if (!loadingMore) {
            goodsList = t.result.getGoods_list();
            adapter.setNewData(goodsList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (t.result.getGoods_list() == null || t.result.getGoods_list().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(t.result.getGoods_list());
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * A failed first load or sort reload only shows a toast; a failed load-more rolls `page` back
     * so a retry asks for the same page, then marks the load-more footer as failed.
     */
    @Override
    public void showAllGoodsError(String e) {
        ToastUtil.showCenterToast(e);
        if (loadingMore) {
            page--;
            adapter.loadMoreFail();
        }
    }

    // Always requests the first page; the page argument is not used.
    private void reloadGoods(String keyword, String page, String sortKey, String sortOrder, String storeGcId) {
        // Rebuilds all six keys, so the sort values chosen here carry into later load-more
        // requests.
        requestParams.clear();
        requestParams.put("keyword", keyword);
        requestParams.put("page", "1");
        requestParams.put("sort_key", sortKey);
        requestParams.put("sort_order", sortOrder);
        requestParams.put("store_id", storeId);
        requestParams.put("storegc_id", storeGcId);
        // Clearing the flag makes `showAllGoods` replace the list rather than append to it.
        loadingMore = false;
        presenter.loadAllGoods(requestParams);
    }

    /**
     * Restores the down arrow that opening the popup had changed to an up arrow.
     */
    private void collapseSortPopup() {
        sortWindow.dismiss();
        holder.recommendSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_classify_down_arrow), null);
    }
}
