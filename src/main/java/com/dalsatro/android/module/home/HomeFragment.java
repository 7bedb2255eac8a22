/*
 * Shows the shop's home screen and routes taps on it to other screens. It runs as an MVP view:
 * loadData asks HomePresenter for banners, hot products, recommended products and an update check,
 * and the presenter answers through the HomeView callbacks. Those callbacks fill the adapters,
 * hide the shimmer skeletons and stop pull-to-refresh. onResume refreshes memberAuthState, which
 * decides what the last category cell opens. A URL banner that needs login saves pendingUrl and
 * pendingTitle, and onMessageEvent reads them back when a FuelcardEvent arrives. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.dalsatro.android.module.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.BannerAdapter;
import com.dalsatro.android.adapter.HomeBusinessAdapter;
import com.dalsatro.android.adapter.HomeCatgoryAdapter;
import com.dalsatro.android.adapter.HomeDataListAdapter;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.base.BaseMvpFragment;
import com.dalsatro.android.bean.FuelcardEvent;
import com.dalsatro.android.bean.HomeBannerAds;
import com.dalsatro.android.bean.HomeDataList;
import com.dalsatro.android.bean.HomeSelectBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.UpdateBean;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;
import com.dalsatro.android.module.home.brand.BrandActivity;
import com.dalsatro.android.module.home.business.ZenbeNiaActivity;
import com.dalsatro.android.module.home.help.HelpCenterActivity;
import com.dalsatro.android.module.home.help.second.HelpCenterSecondActivity;
import com.dalsatro.android.module.home.poster.PosterActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.register.agreement.UserAgreementActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.module.settings.realnameauth.RealNameAuthActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.AppManager;
import com.dalsatro.android.util.CommonUtil;
import com.dalsatro.android.util.ScreenUtil;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;
import com.dalsatro.android.widget.HorizontalItemDecoration;
import app.home.HomePresenter;
import app.home.HomeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements com.azhon.appupdate.listener.OnButtonClickListener, HomeView {

    @BindView(R.id.recycler_business)
    public RecyclerView recyclerBusiness;
    @BindView(R.id.recycler_catgory)
    public RecyclerView recyclerCatgory;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rela_search)
    public RelativeLayout rela_search;
    @BindView(R.id.recycler_recommend)
    public RecyclerView recyclerRecommend;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Tapping it scrolls nest_scrollview back to the top in onViewClicked.
     */
    @BindView(R.id.rl_return_top)
    public RelativeLayout rl_return_top;
    @BindView(R.id.nest_scrollview)
    public NestedScrollView nest_scrollview;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.linear_member)
    public LinearLayout linear_member;
    @BindView(R.id.tv_classify)
    public TextView tv_classify;
    @BindView(R.id.linear_classify)
    public LinearLayout linear_classify;
    /**
     * Tapping this image only shows a "coming soon" toast.
     */
    @BindView(R.id.img_banner)
    public ImageView img_banner;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.layout_search)
    public RelativeLayout layoutSearch;
    /**
     * Floating search bar, shown by offsetListener once the app bar has collapsed far enough and
     * hidden again on expand.
     */
    @BindView(R.id.rl_float_search)
    public RelativeLayout mFloatSearchRl;

    public HomeDataListAdapter dataListAdapter;
    public HomeCatgoryAdapter categoryAdapter;
    public HomeBusinessAdapter businessAdapter;
    public SkeletonScreen businessSkeleton, recommendSkeleton;
    /**
     * Stays 0 until showMemberInfo stores the server value. Only the value 3 lets category
     * position 9 call checkInviter; every other value, including the initial 0, opens real-name
     * auth.
     */
    public int memberAuthState;
    public CommonDialog privacyDialog;
    /**
     * The same list instance is handed to businessAdapter, and showSelectData refills it in place.
     * Reassigning the field would leave the adapter showing the old list.
     */
    public List<HomeSelectBean.RecommendProductsBean> recommendProducts = new ArrayList<>();
    /**
     * Filled by a login-required URL banner click just before the login redirect, and read by
     * onMessageEvent. It stays empty until such a banner is tapped.
     */
    public String pendingUrl = "";
    public String pendingTitle = "";

    /**
     * Arguments are an empty Bundle; no parameters are passed to the fragment.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * EventBus throws when the same subscriber registers twice, so this must run once per fragment
     * instance; onDestroy holds the matching unregister.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // Five columns, so ten cells fill two rows: positions 0–4 on top and 5–9 below. Positions
        // outside 0–9 do nothing in the click handler.
        recyclerCatgory.setLayoutManager(new GridLayoutManager(getContext(), 5));
        categoryAdapter = new HomeCatgoryAdapter(getContext());
        recyclerCatgory.setAdapter(categoryAdapter);
        recyclerCatgory.setNestedScrollingEnabled(false);
        categoryAdapter.setClickListener(new HomeCatgoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // Built once for positions 0–4, which differ only in the "type" extra. Later
                // positions build their own intents or leave this one unused.
                Intent intent = new Intent(context, ClassifyDetailActivity.class);
                if (position == 0) {
                    intent.putExtra("type", "food");
                    context.startActivity(intent);
                } else if (position == 1) {
                    intent.putExtra("type", "clothes");
                    context.startActivity(intent);
                } else if (position == 2) {
                    intent.putExtra("type", "wine");
                    context.startActivity(intent);
                } else if (position == 3) {
                    intent.putExtra("type", "electric");
                    context.startActivity(intent);
                } else if (position == 4) {
                    intent.putExtra("type", "luggage");
                    context.startActivity(intent);
                } else if (position == 5) {
                    //点击跳转商品分类分类
                    Intent classIntent = new Intent(context, ClassifyDetailActivity.class);
                    // Unlike positions 0–4, this cell opens the class screen by a fixed gc_id
                    // instead of a "type" string.
                    classIntent.putExtra("gc_id", "785");
                    context.startActivity(classIntent);
                } else if (position == 6) {
                    //点击跳转品牌界面
                    context.startActivity(new Intent(context, BrandActivity.class));
                } else if (position == 7) {
                    // A user who is not logged in gets the login screen instead of the order list.
                    if (SpUtil.getBoolean("isLogin")) {
                        context.startActivity(new Intent(context, OrderListActivity.class));
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                } else if (position == 8) {
                    context.startActivity(new Intent(context, HelpCenterActivity.class));
                } else if (position == 9) {
                    if (!SpUtil.getBoolean("isLogin")) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // When the state is 3 the presenter checks the inviter, and its result
                        // comes back through showSuccess or showActionError. Because onResume only
                        // reloads member info when logged in, the state can be stale until that
                        // reply arrives.
                        if (memberAuthState == 3) {
                            presenter.checkInviter();
                        } else {
                            startActivity(new Intent(getContext(), RealNameAuthActivity.class));
                        }
                    }
                }
            }
        });
        recyclerBusiness.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Puts dp_8 pixels of spacing between the horizontal recommended cards.
        recyclerBusiness.addItemDecoration(new HorizontalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_8)));
        businessAdapter = new HomeBusinessAdapter(getContext(), recommendProducts);
        recyclerBusiness.setAdapter(businessAdapter);
        recyclerBusiness.setNestedScrollingEnabled(false);
        // Three placeholder cards shimmer over the strip, each sweep taking 1500 ms, until
        // showSelectData hides them. Until then the real adapter is swapped out by the skeleton.
        businessSkeleton = Skeleton.bind(recyclerBusiness)
                .adapter(businessAdapter)
                .load(R.layout.item_home_data_list_skeleton)
                .frozen(false)
                .shimmer(true)
                .count(3)
                .duration(1500)
                .color(R.color.white_f5f5f5)
                .angle(20)
                .show();

        // Hot products are shown two per row.
        recyclerRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        dataListAdapter = new HomeDataListAdapter();
        recyclerRecommend.setAdapter(dataListAdapter);
        recyclerRecommend.setNestedScrollingEnabled(false);
        // Six placeholder cells shimmer until showHomeData hides them.
        recommendSkeleton = Skeleton.bind(recyclerRecommend)
                .adapter(dataListAdapter)
                .load(R.layout.item_home_data_list_skeleton)
                .frozen(false)
                .shimmer(true)
                .count(6)
                .duration(1500)
                .color(R.color.white_f5f5f5)
                .angle(20)
                .show();

        // A pull reloads hot and recommended products but not banners or the update check. Either
        // reply calls finishRefresh, so the first one to arrive ends the spinner.
        refreshLayout.setOnRefreshListener(layout -> {
            presenter.loadHomeData();
            presenter.loadSelectData();
        });
        // AppBarLayout偏移量改变监听
        mAppBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    /**
     * Four independent requests, each answered by its own callback. Replies can arrive in any
     * order, so no callback may rely on another having run.
     */
    @Override
    public void loadData() {
        presenter.loadBanners();
        presenter.loadHomeData();
        presenter.loadSelectData();
        presenter.checkUpdate();
    }

    /**
     * Refreshed on every offset callback with the app bar's current scroll range.
     */
    public int totalScrollRange;
    /**
     * Starts at -1 so that the first callback, at offset 0 with the bar expanded, is not mistaken
     * for "no change" and the views get their initial state.
     */
    public int scrollOffset = -1;

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
     * Refresh stays enabled only at 0, so a pull-down while the bar is partly collapsed scrolls
     * the bar instead of refreshing.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // 初始化AppBarLayout滚动范围值
            totalScrollRange = appBarLayout.getTotalScrollRange();
            // 判断偏移量是否变化
            if (scrollOffset == verticalOffset) {
                // Leaves the views alone when the offset has not moved since the last call.
                return;
            }

            // 根据verticalOffset改变 view的样式
            if (verticalOffset == 0) {  // AppBarLayout展开
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }


            // The floating search bar shows once the bar has moved up by at least
            // ScreenUtil.dp2px(40) pixels, and hides while it is above that.
            if (verticalOffset <= -ScreenUtil.dp2px(40.0F)) {  // AppBarLayout折叠
                mFloatSearchRl.setVisibility(View.VISIBLE);
            } else {
                mFloatSearchRl.setVisibility(View.GONE);
            }

            // 记录本次偏移量
            scrollOffset = verticalOffset;
        }
    };

    /**
     * Builds two things from one response: the banner carousel from getBanners() and the category
     * tabs from getGoods_class_nav(). It runs again on every banner reply.
     */
    @Override
    public void showBanners(BaseBean<HomeBannerAds> response) {
        BannerAdapter<HomeBannerAds.BannersBean> adapter = new BannerAdapter<HomeBannerAds.BannersBean>(response.result.getBanners()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerAds.BannersBean data, int position, int size) {
                // adv_code is used as the image address, drawn with corners rounded by 30 pixels.
                Glide.with(holder.itemView)
                        .load(data.getAdv_code())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        };
        // The banner is tied to this fragment's lifecycle and gets a rectangle page indicator.
        banner.setAdapter(adapter)
                .setIndicator(new RectangleIndicator(getActivity()))
                .addBannerLifecycleObserver(this)
                .setOnBannerListener((data, position) -> {
                    // adv_type picks the target screen, and adv_typedate carries what that screen
                    // needs: a goods id, store id, article class id, goods class id or a URL. An
                    // unknown adv_type does nothing.
                    HomeBannerAds.BannersBean bean = (HomeBannerAds.BannersBean) data;
                    if ("goods".equals(bean.getAdv_type())) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("goods_id", bean.getAdv_typedate());
                        context.startActivity(intent);
                    } else if ("store".equals(bean.getAdv_type())) {
                        Intent intent = new Intent(context, StoreActivity.class);
                        intent.putExtra("store_id", bean.getAdv_typedate());
                        context.startActivity(intent);
                    } else if ("article".equals(bean.getAdv_type())) {
                        Intent intent = new Intent(context, HelpCenterSecondActivity.class);
                        intent.putExtra("ac_id", bean.getAdv_typedate());
                        intent.putExtra("title", bean.getAdv_title());
                        context.startActivity(intent);
                    } else if ("goodsclass".equals(bean.getAdv_type())) {
                        Intent intent = new Intent(context, ClassifyDetailActivity.class);
                        intent.putExtra("gc_id", bean.getAdv_typedate());
                        context.startActivity(intent);
                    } else if ("url".equals(bean.getAdv_type()) && "1".equals(bean.getApp_ids())) {
                        Intent intent = new Intent(context, ZenbeNiaActivity.class);
                        context.startActivity(intent);
                    } else if ("url".equals(bean.getAdv_type()) && "1".equals(bean.getApp_is_login())) {
                        // Saved before the login check, so onMessageEvent can open the same page
                        // after the user logs in.
                        pendingUrl = bean.getAdv_typedate();
                        pendingTitle = bean.getAdv_title();
                        if (!SpUtil.getBoolean("isLogin")) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            intent.putExtra("needLogin", true);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(context, H5Activity.class);
                        // The query is appended with a bare "?", so adv_typedate is expected to
                        // have no query of its own. Example: "page" becomes
                        // "page?token=T&deviceType=Android", where T is the stored token.
                        intent.putExtra("url", bean.getAdv_typedate() + "?token=" + SpUtil.getString("token")
                                + "&deviceType=Android");
                        intent.putExtra("title", bean.getAdv_title());
                        context.startActivity(intent);
                    } else if ("url".equals(bean.getAdv_type())) {
                        // A URL banner with neither flag gets only the deviceType parameter and no
                        // token.
                        Intent intent = new Intent(context, H5Activity.class);
                        intent.putExtra("url", bean.getAdv_typedate() + "?deviceType=Android");
                        intent.putExtra("title", bean.getAdv_title());
                        context.startActivity(intent);
                    }
                });

        // tab setup
        tabLayout.removeAllTabs();
        // removeAllTabs above makes a repeated banner reply rebuild the tabs instead of appending
        // duplicates. Each nav entry becomes one tab labelled with its short_name.
        for (int i = 0; i < response.result.getGoods_class_nav().size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(response.result.getGoods_class_nav().get(i).getShort_name()));
        }

        // Only the selected tab wears the bold white custom view. Tab 0 just restyles itself; any
        // other tab opens MainActivity on the classify tab with that entry's gc_id.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // One TextView is moved from tab to tab. That works because onTabUnselected
                // detaches it before the next tab attaches it.
                if (tabView == null) {
                    tabView = new TextView(getActivity());
                }
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tabView.setTextColor(getResources().getColor(R.color.white));
                tabView.setText(tab.getText());
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
                tab.setCustomView(tabView);
                if (tab.getPosition() != 0) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("index", MainActivity.TAB_CLASSIFY);
                    // gc_id is turned into a String by concatenating it with "".
                    intent.putExtra("gc_id", "" + response.result.getGoods_class_nav().get(tab.getPosition()).getGc_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Detaching the view makes the tab fall back to its plain text style.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Adding the first tab selects it before the listener above is attached, so tab 0 never
        // gets onTabSelected. It is styled by hand here instead.
        if (tabView == null) {
            tabView = new TextView(getActivity());
        }
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tabView.setTextColor(getResources().getColor(R.color.white));
        tabView.setTypeface(Typeface.DEFAULT_BOLD);
        tabView.setText(tabLayout.getTabAt(0).getText());
        tabLayout.getTabAt(0).setCustomView(tabView);
    }

    /**
     * Created lazily by either styling path and shared by all tabs.
     */
    public TextView tabView;

    /**
     * Banner failures are ignored, and the carousel and tabs keep whatever they last showed.
     */
    @Override
    public void showBannerError(String msg) {

    }

    /**
     * Replaces the grid contents with hot_products and hides the placeholders.
     */
    @Override
    public void showHomeData(BaseBean<HomeDataList> dataList) {
        recommendSkeleton.hide();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        dataListAdapter.setNewData(dataList.result.getHot_products());
        dataListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the message and stops a running refresh.
     */
    @Override
    public void showDataError(String msg) {
        ToastUtil.showCenterToast(msg);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A server version_code above the installed one starts the update flow; otherwise the privacy
     * dialog is considered. Example: server 12 against installed 11 goes to the update; 11 against
     * 11 goes to the privacy check. The two are never shown in the same call.
     */
    @Override
    public void showUpdate(BaseBean<UpdateBean> bean) {
        if (bean.result.getVersion_code() > CommonUtil.getVersionCode()) {
            showUpdateDialog(bean.result);
        } else {
            if (!SpUtil.getBoolean("privacy_agreement")) {
                View view = View.inflate(getContext(), R.layout.dialog_privacy_agreement, null);
                privacyDialog = new CommonDialog(getContext(), view, 0.9f);
                // Back and outside taps are blocked, so the dialog only closes through its agree
                // or decline button.
                privacyDialog.setCancelable(false);
                privacyDialog.setCanceledOnTouchOutside(false);

                // Opens the privacy text. updateDrawState draws the link red and removes its
                // shadow.
                ClickableSpan privacyClickAble = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(getContext(), UserAgreementActivity.class).putExtra("type", "privacy"));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置颜色
                        ds.setColor(Color.parseColor("#E83632"));
                        ds.clearShadowLayer();
                    }
                };

                // Same as the span above, but opens the user agreement text.
                ClickableSpan agreementClickAble = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(getContext(), UserAgreementActivity.class).putExtra("type", "agreement"));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置颜色
                        ds.setColor(Color.parseColor("#E83632"));
                        ds.clearShadowLayer();
                    }
                };

                // SpanUtils applies each setClickSpan and setForegroundColor to the segment
                // appended just before it, so only the two bracketed titles are clickable and red.
                SpanUtils.with((TextView) view.findViewById(R.id.tv_content))
                        .append("感谢您信任并使用我们的产品和服务，根据")
                        .append("最新的法律法规、监管政策要求，更新了")
                        .append("《示例商城用户协议》")
                        .setClickSpan(agreementClickAble)
                        .setForegroundColor(Color.parseColor("#E83632"))
                        .appendLine()
                        .append("点击同意即代表您已阅读并同意")
                        .append("《示例商城隐私权政策》")
                        .setClickSpan(privacyClickAble)
                        .setForegroundColor(Color.parseColor("#E83632"))
                        .append("，我们尽全力保护您的个人信息安全")
                        .create();
                /**
                 *
                 * 取消弹窗
                 */
                view.findViewById(R.id.tv_not_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining closes every screen through AppManager, then kills the
                        // process, so the app cannot be used without agreeing.
                        privacyDialog.dismiss();
                        AppManager.getAppManager().AppExit(getContext());
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                /**
                 *
                 * 确定弹窗
                 */
                view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        privacyDialog.dismiss();
                        // The saved flag stops the dialog from being built on later update checks.
                        SpUtil.setBoolean("privacy_agreement", true);
                    }
                });
                // Shown only when the channel name matches one of this fixed set. On other
                // channels the dialog is built but never shown, and privacy_agreement stays false.
                if ("yingyongbao".equals(CommonUtil.getChannelName()) || "_360".equals(CommonUtil.getChannelName())
                        || "vivo".equals(CommonUtil.getChannelName()) || "oppo".equals(CommonUtil.getChannelName())
                        || "xiaomi".equals(CommonUtil.getChannelName()) || "huawei".equals(CommonUtil.getChannelName())) {
                    privacyDialog.show();
                }

            }
        }
    }

    /**
     * Presenter success callback; opens the poster screen.
     */
    @Override
    public void showSuccess() {
        startActivity(new Intent(getActivity(), PosterActivity.class));
    }

    @Override
    public void showActionError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * One handler for five clickable views, chosen by view id.
     */
    @OnClick({R.id.linear_classify, R.id.rela_search, R.id.rl_return_top, R.id.img_banner, R.id.tv_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_classify:
                // Opens the classify tab without a gc_id, unlike the category tab clicks in
                // showBanners.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("index", MainActivity.TAB_CLASSIFY);
                startActivity(intent);
                break;
            case R.id.rela_search:
                //跳转搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.rl_return_top:
                //返回顶部
                nest_scrollview.smoothScrollTo(0,0);
                break;
            case R.id.img_banner:
                ToastUtil.showCenterToast("即将开放,敬请期待!");
                break;
            case R.id.tv_classify:
                startActivity(new Intent(getContext(), ClassifyDetailActivity.class));
                break;
        }
    }

    @Override
    public void showMemberError(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    /**
     * Stores the auth state that category position 9 checks.
     */
    @Override
    public void showMemberInfo(BaseBean<MemberInfoData> bean) {
        memberAuthState = bean.result.getMember_info().getMember_auth_state();
        Log.i("setInfoData", "setInfoData: " + memberAuthState);
    }

    /**
     * Refills the shared list in place, then tells businessAdapter its contents changed.
     */
    @Override
    public void showSelectData(BaseBean<HomeSelectBean> bean) {
        businessSkeleton.hide();
        recommendProducts.clear();
        recommendProducts.addAll(bean.result.getRecommend_products());
        businessAdapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 检测升级
     */
    private void showUpdateDialog(UpdateBean updateBean) {

        // The forced-upgrade flag is taken from getIsforce() compared with 0. Button clicks go to
        // onButtonClick on this fragment.
        com.azhon.appupdate.config.UpdateConfiguration config = new com.azhon.appupdate.config.UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(updateBean.getIsforce() == 0)//强制更新
                .setButtonClickListener(this);

        // The download manager gets the APK URL, version and description from the server reply,
        // and download() starts it.
        updateDownloader = com.azhon.appupdate.manager.DownloadManager.getInstance(getContext());
        updateDownloader.setApkName("示例商城.apk")
                .setApkUrl(updateBean.getUrl())
                .setSmallIcon(R.mipmap.icon_yzy_logo)
                .setShowNewerToast(true)
                .setConfiguration(config)
                .setApkVersionCode(updateBean.getVersion_code())
                .setApkVersionName(updateBean.getVersion_name())
                .setApkDescription(updateBean.getContent())
                .download();
    }

    /**
     * Kept so the configured download manager outlives showUpdateDialog.
     */
    public com.azhon.appupdate.manager.DownloadManager updateDownloader;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it starts an activity. It rebuilds the token URL from the
     * banner saved before login. If no such banner was tapped, pendingUrl is empty and the URL is
     * only the query part.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FuelcardEvent event) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", pendingUrl + "?token=" + SpUtil.getString("token")
                + "&deviceType=Android");
        intent.putExtra("title", pendingTitle);
        context.startActivity(intent);
    }


    /**
     * Update dialog button clicks need no handling here.
     */
    @Override
    public void onButtonClick(int id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page end, paired with onPageStart in onResume.
        MobclickAgent.onPageEnd("HomeFragment"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume while logged in, so memberAuthState reflects changes made on
        // other screens, such as finishing real-name auth.
        if (SpUtil.getBoolean("isLogin")) {
            presenter.loadMemberInfo();
        }
        MobclickAgent.onPageStart("HomeFragment");
    }
}
