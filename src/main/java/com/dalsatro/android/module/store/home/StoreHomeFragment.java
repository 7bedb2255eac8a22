/*
 * Shows one store's home page: a header with avatar, name, fan count and follow button, an
 * optional image banner, and two goods lists that two tabs switch between. initView reads storeId,
 * builds both lists and two popups (a menu and a share sheet), and routes all popup clicks to
 * onClick. loadData asks the presenter for store info, which comes back through showStoreInfo or
 * showStoreError, and onResume asks for the new-goods list, which comes back through
 * showRecommend. showStoreInfo also fills storeName, shareUrl, storeAvatar and
 * businessLicenceNumber, which the share and licence handlers read later. The follow state is kept
 * only in the follow button's label.
 */
package com.dalsatro.android.module.store.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.StoreHomeAdapter;
import com.dalsatro.android.base.BaseBean;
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
import com.dalsatro.android.widget.SpacesItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.android.base.BaseMvpFragment;
import app.store.goods.StoreGoodsPresenter;
import app.store.goods.StoreGoodsView;

import java.util.List;

public class StoreHomeFragment extends BaseMvpFragment<StoreGoodsPresenter> implements StoreGoodsView, View.OnClickListener {
    @BindView(R.id.recycler_store_goods)
    public RecyclerView recyclerStoreGoods;
    @BindView(R.id.iv_store_img)
    public CircleImageView ivStoreImg;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_fans)
    public TextView tvFans;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.recycler_store_new_goods)
    public RecyclerView recyclerStoreNewGoods;
    @BindView(R.id.tv_sale_count)
    public TextView tvSaleCount;
    @BindView(R.id.view_sale_count)
    public View viewSaleCount;
    @BindView(R.id.tv_new_goods)
    public TextView tvNewGoods;
    @BindView(R.id.view_new_goods)
    public View viewNewGoods;
    @BindView(R.id.iv_more)
    public ImageView ivMore;

    /**
     * Hot-goods list shown in the two-column grid; filled from rec_goods_list in showStoreInfo.
     */
    public StoreHomeAdapter goodsAdapter;
    /**
     * New-goods list shown in the linear list; filled only by showRecommend.
     */
    public StoreHomeAdapter newGoodsAdapter;
    /**
     * Both popups are built once in initView and reused, so each show or dismiss toggles the same
     * instance.
     */
    public PopupWindow menuPopup, sharePopup;
    /**
     * Every presenter request and the store search intent use this id; it stays "" when the
     * fragment has no arguments.
     */
    public String storeId = "";
    /**
     * All three stay null until showStoreInfo receives store_info, so sharing before that builds
     * the link from a null shareUrl.
     */
    public String shareUrl, storeAvatar, storeName;

    /**
     * Attaches no arguments, so the caller must call setArguments with a "store_id" string before
     * the view is created, or storeId stays "".
     */
    public static StoreHomeFragment newInstance() {
        StoreHomeFragment fragment = new StoreHomeFragment();
        return fragment;
    }

    /**
     * Dims the whole host window by changing its alpha: 0.4 while the share sheet is showing, and
     * 1 from the sheet's dismiss listener. FLAG_DIM_BEHIND is added on each call and never
     * cleared. It needs an attached activity.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_home;
    }

    @Override
    public StoreGoodsPresenter createPresenter() {
        return new StoreGoodsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Bundle.getString returns null when the key is absent, so a bundle without "store_id"
        // replaces the "" default with null.
        if (bundle != null) storeId = bundle.getString("store_id");

        recyclerStoreGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Spacing is 12dp between grid cells. The same pixel value is used for the new-goods list
        // below.
        recyclerStoreGoods.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true).setEndFromSize(0));
        goodsAdapter = new StoreHomeAdapter();
        // Each adapter gets its own inflated empty view because a view can have only one parent.
        // It is inflated without a parent because the adapter attaches it.
        @SuppressLint("InflateParams") View emptyView = View.inflate(getContext(), R.layout.layout_empty_store, null);
        TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        tvEmptyDesc.setText("此店铺暂无热销商品");
        goodsAdapter.setEmptyView(emptyView);
        recyclerStoreGoods.setAdapter(goodsAdapter);

        recyclerStoreNewGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerStoreNewGoods.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true));
        newGoodsAdapter = new StoreHomeAdapter();
        @SuppressLint("InflateParams") View emptyNewView = View.inflate(getContext(), R.layout.layout_empty_store, null);
        TextView tvEmptyNewDesc = emptyNewView.findViewById(R.id.tv_empty_desc);
        tvEmptyNewDesc.setText("此店铺暂无上新宝贝");
        newGoodsAdapter.setEmptyView(emptyNewView);
        recyclerStoreNewGoods.setAdapter(newGoodsAdapter);

        //首页菜单弹窗
        final View contentView = View.inflate(getContext(), R.layout.menu_product_detail2, null);
        // All six menu icons, and the four share-sheet controls below, are handled by this
        // fragment's onClick, which switches on the view id.
        contentView.findViewById(R.id.iv_menu_home).setOnClickListener(this);
        contentView.findViewById(R.id.iv_menu_message).setOnClickListener(this);
        contentView.findViewById(R.id.iv_menu_search).setOnClickListener(this);
        contentView.findViewById(R.id.iv_menu_share).setOnClickListener(this);
        contentView.findViewById(R.id.iv_menu_shop).setOnClickListener(this);
        contentView.findViewById(R.id.iv_menu_close).setOnClickListener(this);
        // Measuring with zero specs (unspecified) gives the content a measured size before it is
        // first shown.
        contentView.measure(0, 0);
        menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the content
        // dismiss the popup.
        menuPopup.setBackgroundDrawable(new ColorDrawable());
        menuPopup.setOutsideTouchable(true);


        //分享弹窗
        View shareView = View.inflate(getContext(), R.layout.dialog_layout_share2, null);
        shareView.findViewById(R.id.layout_wechat_share).setOnClickListener(this);
        shareView.findViewById(R.id.layout_wechat_circle_share).setOnClickListener(this);
        shareView.findViewById(R.id.layout_copy_link_share).setOnClickListener(this);
        shareView.findViewById(R.id.btn_share_cancel).setOnClickListener(this);
        // Full width and only as tall as its content; onClick shows it at the bottom of the
        // window.
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setAnimationStyle(R.style.popwindow_anim_style);
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        sharePopup.setOutsideTouchable(true);
        // Restores full window alpha however the sheet closes: the cancel button, an outside touch
        // or the share icon pressed again.
        sharePopup.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Created on the first tap on the store name and reused after that.
     */
    public CommonDialog licenceDialog;
    /**
     * Set by showStoreInfo and loaded into an ImageView by Glide. An empty value makes a tap on
     * the store name do nothing.
     */
    public String businessLicenceNumber = "";

    @OnClick({R.id.iv_more, R.id.layout_sale_count, R.id.layout_new_goods, R.id.layout_search, R.id.tv_follow,
            R.id.tv_store_name, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.iv_more:
                // Making the popup focusable lets the back key and outside touches close it. The
                // branch below toggles it between shown and hidden.
                menuPopup.setFocusable(true);
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.getContentView().getMeasuredWidth();
                    // ivMore only supplies the window token. The popup fills the screen and sits
                    // at the top of the window.
                    menuPopup.showAtLocation(ivMore, Gravity.TOP, 0, 0);
                }
                break;
            case R.id.layout_sale_count:
                // The tab that is picked gets dark text and a visible underline, and the other
                // gets gray text. INVISIBLE keeps the underline's space so the tab row does not
                // shift, while the lists swap with GONE.
                tvSaleCount.setTextColor(getResources().getColor(R.color.black_333333));
                viewSaleCount.setVisibility(View.VISIBLE);
                tvNewGoods.setTextColor(getResources().getColor(R.color.gray_666666));
                viewNewGoods.setVisibility(View.INVISIBLE);
                recyclerStoreGoods.setVisibility(View.VISIBLE);
                recyclerStoreNewGoods.setVisibility(View.GONE);
                break;
            case R.id.layout_new_goods:
                tvSaleCount.setTextColor(getResources().getColor(R.color.gray_666666));
                viewSaleCount.setVisibility(View.INVISIBLE);
                tvNewGoods.setTextColor(getResources().getColor(R.color.black_333333));
                viewNewGoods.setVisibility(View.VISIBLE);
                recyclerStoreGoods.setVisibility(View.GONE);
                recyclerStoreNewGoods.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_search:
                Intent intent = new Intent(getContext(), StoreSearchActivity.class);
                // Passes storeId as it stands, which may be "" or null (see initView).
                intent.putExtra("store_id", storeId);
                startActivity(intent);
                break;
            case R.id.tv_follow:
                // A guest goes to login, and the return sends no follow request.
                if (!SpUtil.getBoolean("isLogin")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // The follow state is read back from the button label. The labels set in
                // showStoreInfo, showFollowed and showUnfollowed must stay exactly "关注" and "已关注".
                if ("关注".equals(tvFollow.getText().toString())) {
                    presenter.followStore(storeId);
                } else {
                    presenter.unfollowStore(storeId);
                }
                break;
            case R.id.tv_store_name:
                // Matches showStoreInfo, which shows the detail icon on the name only when this
                // value is non-empty.
                if (TextUtils.isEmpty(businessLicenceNumber)) return;

                View contentView = View.inflate(getContext(), R.layout.dialog_store_detail, null);
                ImageView ivLicence = contentView.findViewById(R.id.iv_business_license);
                Glide.with(getContext()).load(businessLicenceNumber).into(ivLicence);
                if (licenceDialog == null) {
                    licenceDialog = new CommonDialog(getContext(), contentView, 0.6f);
                }
                // Tapping the name again while the dialog is showing closes it.
                if (licenceDialog != null && !licenceDialog.isShowing()) {
                    licenceDialog.show();
                } else if (licenceDialog.isShowing()) {
                    licenceDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void showStoreInfo(BaseBean<StoreBean> baseBean) {
        // Null check covers a response arriving before initView has created the adapter.
        if (goodsAdapter != null) goodsAdapter.setNewData(baseBean.result.getRec_goods_list());

        final StoreBean.StoreInfoBean storeInfo = baseBean.result.getStore_info();
        // Without store_info the header, banner and share fields keep their old values.
        if (storeInfo != null) {
            Glide.with(this).load(storeInfo.getStore_avatar()).into(ivStoreImg);
            storeName = storeInfo.getStore_name();
            tvStoreName.setText(storeInfo.getStore_name());
            shareUrl = storeInfo.getShare_url();
            storeAvatar = storeInfo.getStore_avatar();
            tvFans.setText("粉丝数：" + storeInfo.getStore_collect());
            // Each label must come with the same icon choice used in showFollowed and
            // showUnfollowed: no icon when followed, the follow icon when not.
            if (storeInfo.isIs_favorate()) {
                tvFollow.setText("已关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvFollow.setText("关注");
                Drawable drawable = getResources().getDrawable(R.drawable.ic_store_follow);
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            businessLicenceNumber = storeInfo.getBusiness_licence_number_electronic();
            if (TextUtils.isEmpty(businessLicenceNumber)) {
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // The end icon marks the store name as tappable to open the licence dialog.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_store_detail);
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            List<StoreBean.StoreInfoBean.MbSlidersBean> banners = baseBean.result.getStore_info().getMb_sliders();
            // The banner is hidden when the slider list is null or empty, so a store without
            // sliders takes no banner space.
            if (banners != null && banners.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                // The lifecycle observer ties the banner's autoplay to this fragment, and
                // CircleIndicator draws one dot per slide.
                banner.setAdapter(new BannerImageAdapter<StoreBean.StoreInfoBean.MbSlidersBean>(banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, StoreBean.StoreInfoBean.MbSlidersBean data, int position, int size) {
                        // Each slide image is drawn with 16-pixel rounded corners.
                        Glide.with(holder.itemView).load(data.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(16))).into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFollowed(BaseBean<String> baseBean) {
        // Only the label and icon change; tvFans keeps the count from the last showStoreInfo.
        ToastUtil.showCenterToast("您已成功关注该店铺");
        tvFollow.setText("已关注");
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void loadData() {
        // Result arrives in showStoreInfo or showStoreError.
        presenter.loadStore(storeId);
    }

    @Override
    public void showUnfollowed(BaseBean<String> baseBean) {
        ToastUtil.showCenterToast("您已取消关注该店铺");
        tvFollow.setText("关注");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_store_follow);
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void showFollowError(String error) {
        // The label is left as it was, so the next tap retries the same follow request.
        ToastUtil.showCenterToast(error);
    }

    @Override
    public void showUnfollowError(String error) {
        ToastUtil.showCenterToast(error);
    }

    /**
     * Required by StoreGoodsView. All-goods results are ignored on this page, and so are their
     * errors.
     */
    @Override
    public void showAllGoods(BaseBean<StoreAllGoods> baseBean) {
    }

    @Override
    public void showAllGoodsError(String error) {
    }

    @Override
    public void showRecommend(BaseBean<StoreBean> baseBean) {
        // Unlike showStoreInfo it has no null check, so it relies on initView having created
        // newGoodsAdapter.
        newGoodsAdapter.setNewData(baseBean.result.getRec_goods_list());
    }

    @Override
    public void showRecommendError(String error) {
        ToastUtil.showCenterToast(error);
    }

    @Override
    public void showStoreError(String error) {
        ToastUtil.showCenterToast(error);
    }

    @Override
    public void onClick(View v) {
        // Every popup click first closes the menu, including share-sheet clicks when the menu is
        // already closed.
        if (menuPopup.isShowing()) menuPopup.dismiss();

        // Built before the switch but started only by the home, message and cart cases. Its
        // "index" extra picks the MainActivity tab.
        Intent intent = new Intent(getContext(), MainActivity.class);
        switch (v.getId()) {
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
                sharePopup.setFocusable(true);
                if (sharePopup.isShowing()) {
                    sharePopup.dismiss();
                } else {
                    // Window dims to 0.4 alpha; the sheet's dismiss listener restores it to 1.
                    setWindowAlpha(0.4f);
                    sharePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_menu_shop:
                intent.putExtra("index", MainActivity.TAB_CART);
                startActivity(intent);
                break;
            case R.id.iv_menu_close:
                menuPopup.dismiss();
                break;

            case R.id.layout_wechat_share:
                // The link is shareUrl plus "&inviter_id=" and the saved member id, so shareUrl
                // must already hold a query string. For example, "…?store=5" with member 42 gives
                // "…?store=5&inviter_id=42". storeName is both title and text.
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
                // Copying adds inviter_id only for a logged-in user, while both share cases above
                // always add it.
                if (SpUtil.getBoolean("isLogin"))
                    Util.copyTextToSystem(getActivity(), shareUrl + "&inviter_id=" + SpUtil.getString("member_id"));
                else
                    Util.copyTextToSystem(getActivity(), shareUrl);
                ToastUtil.showCenterToast("链接已复制到剪切板");
                break;
            case R.id.btn_share_cancel:
                if (sharePopup != null) sharePopup.dismiss();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the new-goods list refreshes when the user comes back. Store
        // info is loaded only through loadData.
        presenter.loadRecommend(storeId);

        // Page tracking start, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("StoreHomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("StoreHomeFragment");
    }
}
