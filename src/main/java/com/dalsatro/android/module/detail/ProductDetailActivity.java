/*
 * Shows one goods item and lets the member choose options and quantity, then add it to the cart,
 * buy it at once, or collect it. initView reads the goods id and builds the lists, tabs and
 * sheets. loadData asks the presenter for the detail and the comments, and the answers land in
 * showDetail, showComments and showCollect. goodsId, count, selectedSpecs and collected are the
 * state those answers and the taps share, and picking an option may change goodsId and load the
 * detail again. The tab bar and the scroll position follow each other, with tabScrolling stopping
 * them from driving each other.
 */
package com.dalsatro.android.module.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AllCommentAdapter;
import com.dalsatro.android.adapter.GoodsCommendAdapter;
import com.dalsatro.android.adapter.ProductSpecsAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AllCommentBean;
import com.dalsatro.android.bean.ProductDetailBean;
import com.dalsatro.android.bean.ProductSpecs;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.detail.comment.AllCommentActivity;
import com.dalsatro.android.module.detail.consult.GoodsConsultActivity;
import com.dalsatro.android.module.detail.coupon.OrderCouponActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.order.confirm.OrderConfirmActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.util.UmengUtil;
import com.dalsatro.android.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One goods item (extra "goods_id"): pictures, price, name, sales and freight; specs and
 * quantity; add to cart and buy now; collect; the store's vouchers; a comment preview and the
 * consultations; the store; recommended goods; the HTML detail. The white title bar with the
 * section tabs replaces the clear one once the pictures scroll away.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView {

    /**
     * ButterKnife binds these fields by view id; its bindings require the fields not to be
     * private.
     */
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * The white title bar with the tabs; shown once the page is scrolled past half the picture
     * height, when layoutTitle is hidden.
     */
    @BindView(R.id.layout_title_two)
    public RelativeLayout layoutTitleTwo;
    @BindView(R.id.iv_product_detail_more_dark)
    public ImageView ivProductDetailMoreDark;
    @BindView(R.id.iv_product_detail_more)
    public ImageView ivProductDetailMore;
    @BindView(R.id.tv_real_price)
    public TextView tvRealPrice;
    /**
     * Market price, drawn struck through by the paint flags set in initView.
     */
    @BindView(R.id.tv_reference_price)
    public TextView tvReferencePrice;
    @BindView(R.id.tv_product_desc)
    public TextView tvProductDesc;
    @BindView(R.id.tv_product_count)
    public TextView tvProductCount;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.llayout_desc)
    public LinearLayout llayoutDesc;
    @BindView(R.id.iv_store_portrait)
    public ImageView ivStorePortrait;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_store_desc1)
    public TextView tvStoreDesc1;
    @BindView(R.id.tv_store_desc1_score)
    public TextView tvStoreDesc1Score;
    @BindView(R.id.tv_store_desc1_quality)
    public TextView tvStoreDesc1Quality;
    @BindView(R.id.tv_store_desc2)
    public TextView tvStoreDesc2;
    @BindView(R.id.tv_store_desc2_score)
    public TextView tvStoreDesc2Score;
    @BindView(R.id.tv_store_desc2_quality)
    public TextView tvStoreDesc2Quality;
    @BindView(R.id.tv_store_desc3)
    public TextView tvStoreDesc3;
    @BindView(R.id.tv_store_desc3_score)
    public TextView tvStoreDesc3Score;
    @BindView(R.id.tv_store_desc3_quality)
    public TextView tvStoreDesc3Quality;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.recycler_discount_desc)
    public RecyclerView recyclerDiscountDesc;
    @BindView(R.id.llayout_discount)
    public LinearLayout llayoutDiscount;
    /**
     * Day, hour, minute and second cells of the promotion countdown; their shared parent is the
     * row that startCountdown hides or shows.
     */
    @BindView(R.id.tv_countdown_day)
    public TextView tvCountdownDay;
    @BindView(R.id.tv_countdown_hour)
    public TextView tvCountdownHour;
    @BindView(R.id.tv_countdown_minute)
    public TextView tvCountdownMinute;
    @BindView(R.id.tv_countdown_second)
    public TextView tvCountdownSecond;
    @BindView(R.id.recycler_comment)
    public RecyclerView recyclerComment;
    @BindView(R.id.goods_commend_recycler)
    public RecyclerView goodsCommendRecycler;
    @BindView(R.id.tv_no_comment)
    public TextView tvNoComment;
    /**
     * Four tabs, in the order of the sections array used by scrollToSection.
     */
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.layout_product_comment)
    public RelativeLayout layoutProductComment;
    @BindView(R.id.layout_goods_recommend)
    public RelativeLayout layoutGoodsRecommend;
    @BindView(R.id.layout_goods_detail)
    public RelativeLayout layoutGoodsDetail;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.layout_discount_card)
    public RelativeLayout layoutDiscountCard;
    @BindView(R.id.layout_choose_count)
    public RelativeLayout layoutChooseCount;
    @BindView(R.id.btn_add_cart)
    public Button btnAddCart;
    @BindView(R.id.btn_to_buy)
    public Button btnToBuy;
    @BindView(R.id.count_tips)
    public TextView countTips;
    @BindView(R.id.text_yunfei)
    public TextView textYunfei;
    @BindView(R.id.text_xiaoliang)
    public TextView textXiaoliang;
    @BindView(R.id.text_quanguo)
    public TextView textQuanguo;
    @BindView(R.id.discount)
    public TextView discount;
    @BindView(R.id.layout_product_consult)
    public RelativeLayout layoutProductConsult;
    @BindView(R.id.iv_right_arrow)
    public ImageView ivRightArrow;
    @BindView(R.id.iv_right_arrow_store)
    public ImageView ivRightArrowStore;
    @BindView(R.id.layout_product_store)
    public RelativeLayout layoutProductStore;
    @BindView(R.id.tv_store_recommend)
    public TextView tvStoreRecommend;
    @BindView(R.id.tv_product_detail)
    public TextView tvProductDetail;
    @BindView(R.id.iv_product_detail_back_dark)
    public ImageView ivProductDetailBackDark;
    @BindView(R.id.iv_product_detail_share_dark)
    public ImageView ivProductDetailShareDark;
    @BindView(R.id.iv_product_detail_cart_dark)
    public ImageView ivProductDetailCartDark;
    @BindView(R.id.iv_product_detail_back)
    public ImageView ivProductDetailBack;
    @BindView(R.id.iv_product_detail_share)
    public ImageView ivProductDetailShare;
    @BindView(R.id.iv_product_detail_cart)
    public ImageView ivProductDetailCart;
    @BindView(R.id.layout_title_ics)
    public RelativeLayout layoutTitleIcs;
    @BindView(R.id.layout_store)
    public RelativeLayout layoutStore;
    @BindView(R.id.layout_service)
    public RelativeLayout layoutService;
    @BindView(R.id.layout_collection)
    public RelativeLayout layoutCollection;
    @BindView(R.id.llayout_bottom)
    public LinearLayout llayoutBottom;
    @BindView(R.id.text_people_tuijian)
    public TextView textPeopleTuijian;
    @BindView(R.id.img_tujian)
    public ImageView imgTujian;
    @BindView(R.id.text_tuijian_name)
    public TextView textTuijianName;
    @BindView(R.id.rela_suyuan)
    public RelativeLayout relaSuyuan;
    @BindView(R.id.text_judge)
    public TextView text_judge;

    /**
     * Goods id in use; starts from the intent extra and changes when a chosen option set maps to
     * another goods item.
     */
    public String goodsId;
    /**
     * Filled from the store info and required non-empty before the store screen opens.
     */
    public String storeId;
    /**
     * Last detail answer; null until the first arrives, which the voucher and share taps check
     * for.
     */
    public ProductDetailBean detail;
    /**
     * Quantity for cart and purchase, never below 1 because minus stops at 1.
     */
    public int count = 1;
    /**
     * Mirrors the server's favourite flag so a collection tap knows whether to uncollect or
     * collect.
     */
    public boolean collected;
    /**
     * The chosen option id of each spec group, in group order.
     */
    public String[] selectedSpecs = new String[0];
    /**
     * Set while a tab tap scrolls the page, so the scroll does not move the tab back.
     */
    public boolean tabScrolling;

    public AllCommentAdapter commentAdapter;
    public GoodsCommendAdapter commendAdapter;
    public DiscountAdapter discountAdapter;
    public ProductSpecsAdapter specsAdapter;
    /**
     * Three sheets built once in initView and reused every time they are shown.
     */
    public PopupWindow specsPopup, menuPopup, sharePopup;
    public TextView tvSpecsCount;
    /**
     * Only one timer runs at a time; each showDetail cancels the last, and onDestroy cancels it
     * for good.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goods_id");
        // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
        // strike-through.
        tvReferencePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        relaSuyuan.setVisibility(View.GONE);

        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off on the inner lists so the page's NestedScrollView handles the
        // drag instead of the inner list.
        recyclerComment.setNestedScrollingEnabled(false);
        commentAdapter = new AllCommentAdapter();
        recyclerComment.setAdapter(commentAdapter);

        goodsCommendRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        goodsCommendRecycler.setNestedScrollingEnabled(false);
        commendAdapter = new GoodsCommendAdapter(null);
        goodsCommendRecycler.setAdapter(commendAdapter);
        // A recommended item opens a new detail screen on top of this one, with that item's goods
        // id.
        commendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("goods_id", commendAdapter.getItem(position).getGoods_id());
            startActivity(intent);
        });

        recyclerDiscountDesc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        discountAdapter = new DiscountAdapter();
        recyclerDiscountDesc.setAdapter(discountAdapter);

        // JavaScript is enabled for the HTML detail loaded in showDetail.
        webview.getSettings().setJavaScriptEnabled(true);

        // The tabs and sheets are built here, so they exist before any tap that shows them.
        initTabs();
        initSpecsPopup();
        initMenuPopups();
    }

    /**
     * The tabs jump to the goods, the comments, the recommended goods and the detail; scrolling
     * back over the pictures brings the clear title bar back.
     */
    private void initTabs() {
        // Tab positions 0 to 3 match the section indexes used by scrollToSection and the scroll
        // listener.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("评价"));
        tabLayout.addTab(tabLayout.newTab().setText("推荐"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting jumps again, so tapping the current tab returns to the start of its
                // section after the page has been scrolled within it.
                scrollToSection(tab.getPosition());
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // E.g. with a 600 px picture banner the white bar appears once scrollY passes 300.
            boolean pastBanner = scrollY > banner.getHeight() / 2;
            layoutTitleTwo.setVisibility(pastBanner ? View.VISIBLE : View.GONE);
            layoutTitle.setVisibility(pastBanner ? View.GONE : View.VISIBLE);
            // A scroll made by scrollToSection must not move the tab, or the two would drive each
            // other.
            if (tabScrolling) {
                return;
            }
            int section = 0;
            // A section counts as reached when its top is within the title bar's height of the
            // scroll position; the checks run from the bottom section up, so the lowest reached
            // section wins.
            if (scrollY >= layoutGoodsDetail.getTop() - layoutTitleTwo.getHeight()) {
                section = 3;
            } else if (scrollY >= layoutGoodsRecommend.getTop() - layoutTitleTwo.getHeight()) {
                section = 2;
            } else if (scrollY >= layoutProductComment.getTop() - layoutTitleTwo.getHeight()) {
                section = 1;
            }
            if (tabLayout.getSelectedTabPosition() != section) {
                // Selecting fires onTabSelected, whose scrollToSection returns at once because the
                // flag is set, so the page does not jump.
                tabScrolling = true;
                tabLayout.getTabAt(section).select();
                tabScrolling = false;
            }
        });
    }

    private void scrollToSection(int position) {
        if (tabScrolling) {
            return;
        }
        // Index order matches the tabs; the banner entry is not used, since position 0 always
        // scrolls to the top.
        View[] sections = {banner, layoutProductComment, layoutGoodsRecommend, layoutGoodsDetail};
        // Example: comments starting at 1200 under a 150 px title bar give y = 1050, which leaves
        // the section just below the bar.
        int y = position == 0 ? 0 : sections[position].getTop() - layoutTitleTwo.getHeight();
        tabScrolling = true;
        // Math.max keeps y from going negative when a section sits within the bar's height of the
        // top.
        scrollView.scrollTo(0, Math.max(y, 0));
        tabScrolling = false;
    }

    /**
     * The specs and quantity sheet. Choosing an option that belongs to another goods item loads
     * that item; the sheet keeps the options as chosen.
     */
    private void initSpecsPopup() {
        View view = View.inflate(this, R.layout.popup_product_specs, null);
        RecyclerView recyclerSpecs = view.findViewById(R.id.recycler_specs_group);
        recyclerSpecs.setLayoutManager(new LinearLayoutManager(this));
        specsAdapter = new ProductSpecsAdapter();
        recyclerSpecs.setAdapter(specsAdapter);
        // Each pick stores the option id for its group, and then the whole choice is looked up in
        // spec_goods.
        specsAdapter.setSpecsListener((position, specsId) -> {
            selectedSpecs[position] = specsId;
            Map<String, String> specGoods = detail.getSpec_goods();
            // The key is the chosen ids joined with "|", e.g. groups picked as "12" and "40" give
            // "12|40".
            String chosenGoodsId = specGoods == null ? null : specGoods.get(TextUtils.join("|", selectedSpecs));
            // Only a different goods id reloads; the same choice or an unmapped one keeps the
            // current item and only updates the chosen text.
            if (chosenGoodsId != null && !chosenGoodsId.equals(goodsId)) {
                goodsId = chosenGoodsId;
                presenter.loadDetail(goodsId);
            }
            showChosen();
        });
        tvSpecsCount = view.findViewById(R.id.tv_count);
        view.findViewById(R.id.tv_count_minus).setOnClickListener(v -> {
            // Quantity stops at 1; plus has no upper bound here.
            if (count > 1) {
                count--;
                showChosen();
            }
        });
        view.findViewById(R.id.tv_count_plus).setOnClickListener(v -> {
            count++;
            showChosen();
        });
        // Confirm only closes the sheet; the choice and count are already applied as they change.
        view.findViewById(R.id.btn_specs_confirm).setOnClickListener(v -> specsPopup.dismiss());
        specsPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        specsPopup.setAnimationStyle(R.style.popwindow_anim_style);
        // A background drawable is set so that outside touches and the back key can close the
        // popup.
        specsPopup.setBackgroundDrawable(new ColorDrawable());
        specsPopup.setOutsideTouchable(true);
        specsPopup.setFocusable(true);
        // The page dims to 0.4 when the sheet opens and gets its full brightness back on every
        // close, however the sheet is closed.
        specsPopup.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void initMenuPopups() {
        View menuView = View.inflate(this, R.layout.menu_product_detail2, null);
        View shareView = View.inflate(this, R.layout.dialog_layout_share2, null);
        // All menu and share buttons go to onPopupClicked, which tells them apart by id.
        View.OnClickListener listener = this::onPopupClicked;
        for (int id : new int[]{R.id.iv_menu_home, R.id.iv_menu_search, R.id.iv_menu_message, R.id.iv_menu_share,
                R.id.iv_menu_shop, R.id.iv_menu_close}) {
            menuView.findViewById(id).setOnClickListener(listener);
        }
        for (int id : new int[]{R.id.layout_wechat_share, R.id.layout_wechat_circle_share, R.id.layout_copy_link_share,
                R.id.btn_share_cancel}) {
            shareView.findViewById(id).setOnClickListener(listener);
        }
        // The menu sheet has no dismiss listener, which matches it being shown without dimming the
        // page.
        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundDrawable(new ColorDrawable());
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setAnimationStyle(R.style.popwindow_anim_style);
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.setFocusable(true);
        sharePopup.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void loadData() {
        // Detail and comments load in parallel; neither depends on the other's answer.
        presenter.loadDetail(goodsId);
        presenter.loadComments(goodsId);
    }

    @OnClick({R.id.iv_product_detail_more_dark, R.id.iv_product_detail_more, R.id.layout_product_comment,
            R.id.layout_discount_card, R.id.layout_choose_count, R.id.btn_add_cart, R.id.btn_to_buy,
            R.id.layout_product_consult, R.id.layout_product_store, R.id.iv_product_detail_back_dark,
            R.id.iv_product_detail_share_dark, R.id.iv_product_detail_cart_dark, R.id.iv_product_detail_back,
            R.id.iv_product_detail_share, R.id.iv_product_detail_cart, R.id.layout_store, R.id.layout_service,
            R.id.layout_collection})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_product_detail_back:
            case R.id.iv_product_detail_back_dark:
                finish();
                break;
            case R.id.iv_product_detail_more:
            case R.id.iv_product_detail_more_dark:
                // The more button toggles the menu: a second tap closes it.
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
                }
                break;
            case R.id.iv_product_detail_share:
            case R.id.iv_product_detail_share_dark:
                showSharePopup();
                break;
            case R.id.iv_product_detail_cart:
            case R.id.iv_product_detail_cart_dark:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", MainActivity.TAB_CART);
                startActivity(intent);
                break;
            case R.id.layout_product_comment:
                intent = new Intent(this, AllCommentActivity.class);
                intent.putExtra("goods_id", goodsId);
                startActivity(intent);
                break;
            case R.id.layout_product_consult:
                intent = new Intent(this, GoodsConsultActivity.class);
                intent.putExtra("goods_id", goodsId);
                startActivity(intent);
                break;
            case R.id.layout_discount_card:
                // Before the detail has loaded there is no voucher list, so the tap does nothing.
                if (detail == null) return;
                intent = new Intent(this, OrderCouponActivity.class);
                intent.putExtra("channel", "goods");
                // The list is copied into an ArrayList; an absent voucher list is sent as an empty
                // one.
                intent.putExtra("coupon_info", detail.getVoucher_list() == null ? new ArrayList<>()
                        : new ArrayList<>(detail.getVoucher_list()));
                startActivity(intent);
                break;
            case R.id.layout_choose_count:
                // The dim is undone by the sheet's dismiss listener.
                setWindowAlpha(0.4f);
                specsPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_add_cart:
                // Cart, buy, chat and collection ask for login first and stop here when the member
                // is not logged in.
                if (needLogin()) return;
                // Adds the current goodsId, which may be an option-chosen item, with the count as
                // a string.
                presenter.addCart(goodsId, String.valueOf(count));
                break;
            case R.id.btn_to_buy:
                if (needLogin()) return;
                // Bought without the cart: cart_id is "goods_id|quantity" with ifCart 0.
                intent = new Intent(this, OrderConfirmActivity.class);
                // E.g. goods "305" with count 2 gives "305|2".
                intent.putExtra("cart_id", goodsId + "|" + count);
                intent.putExtra("ifCart", 0);
                startActivity(intent);
                break;
            case R.id.layout_product_store:
            case R.id.layout_store:
                // storeId is set only from a detail answer with store info, so the store taps do
                // nothing before that.
                if (TextUtils.isEmpty(storeId)) return;
                intent = new Intent(this, StoreActivity.class);
                intent.putExtra("store_id", storeId);
                startActivity(intent);
                break;
            case R.id.layout_service:
                if (needLogin()) return;
                intent = new Intent(this, H5Activity.class);
                // The chat page gets the store and goods ids, the saved login token and the device
                // type as query parameters.
                intent.putExtra("url", "https://shop.example/h5/#/member/chat_info?store_id=" + storeId + "&goods_id=" + goodsId
                        + "&token=" + SpUtil.getString("token") + "&deviceType=Android");
                intent.putExtra("channel", "chat");
                startActivity(intent);
                break;
            case R.id.layout_collection:
                if (needLogin()) return;
                // collected comes from the last detail answer or showCollect, so the tap sends the
                // opposite request.
                if (collected) {
                    presenter.uncollect(goodsId);
                } else {
                    presenter.collect(goodsId);
                }
                break;
        }
    }

    /**
     * The menu and share sheets' buttons.
     */
    public void onPopupClicked(View v) {
        // The menu closes on any button, including the share button that then opens the share
        // sheet; the share sheet itself closes only on cancel.
        if (menuPopup.isShowing()) menuPopup.dismiss();
        Intent intent = new Intent(this, MainActivity.class);
        // The share fields fall back to empty strings before the detail has loaded; the image is
        // the first picture.
        String name = detail == null ? "" : detail.getGoods_info().getGoods_name();
        String desc = detail == null ? "" : detail.getGoods_info().getGoods_jingle();
        String url = detail == null ? "" : detail.getShare_url();
        String image = detail == null || detail.getGoods_image() == null || detail.getGoods_image().isEmpty() ? "" : detail.getGoods_image().get(0);
        switch (v.getId()) {
            case R.id.iv_menu_home:
                intent.putExtra("index", MainActivity.TAB_HOME);
                startActivity(intent);
                break;
            case R.id.iv_menu_message:
                intent.putExtra("index", MainActivity.TAB_MESSAGE);
                startActivity(intent);
                break;
            case R.id.iv_menu_shop:
                intent.putExtra("index", MainActivity.TAB_CART);
                startActivity(intent);
                break;
            case R.id.iv_menu_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.iv_menu_share:
                showSharePopup();
                break;
            case R.id.layout_wechat_share:
                // Shares to the WEIXIN target through UmengUtil with the goods name, goods_jingle,
                // share URL and first picture.
                new UmengUtil(this).share(UmengUtil.WEIXIN, name, desc, url, image, null);
                break;
            case R.id.layout_wechat_circle_share:
                new UmengUtil(this).share(UmengUtil.WEIXIN_CIRCLE, name, desc, url, image, null);
                break;
            case R.id.layout_copy_link_share:
                // The copied text is the share URL, empty before the detail loads.
                Util.copyTextToSystem(this, url);
                ToastUtil.showCenterToast("链接已复制到剪切板");
                break;
            case R.id.btn_share_cancel:
                sharePopup.dismiss();
                break;
        }
    }

    /**
     * Toggles the share sheet; dimming is applied only when opening and undone by its dismiss
     * listener.
     */
    private void showSharePopup() {
        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            setWindowAlpha(0.4f);
            sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private boolean needLogin() {
        // Reads the saved isLogin flag; when it is false the login screen opens and the true
        // result tells the caller to stop.
        if (!SpUtil.getBoolean("isLogin")) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // The window alpha is what changes: 0.4 while a sheet is open, 1 after it closes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void showDetail(BaseBean<ProductDetailBean> bean) {
        // The detail is kept even when goods_info is missing, though the page is then left as it
        // was.
        detail = bean.result;
        ProductDetailBean.GoodsInfoBean info = detail.getGoods_info();
        if (info == null) return;

        // A missing picture list gives an empty banner.
        List<String> images = detail.getGoods_image() == null ? new ArrayList<>() : detail.getGoods_image();
        banner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));

        tvRealPrice.setText("¥" + info.getGoods_price());
        tvReferencePrice.setText("¥" + info.getGoods_marketprice());
        tvProductName.setText(info.getGoods_name());
        tvProductDesc.setText(info.getGoods_jingle());
        tvProductDesc.setVisibility(TextUtils.isEmpty(info.getGoods_jingle()) ? View.GONE : View.VISIBLE);
        // isZero decides the freight text: "0.00" or an empty value gives "免运费", and "8" gives
        // "运费：¥8".
        textYunfei.setText(isZero(info.getGoods_freight()) ? "免运费" : "运费：¥" + info.getGoods_freight());
        textXiaoliang.setText("销量：" + info.getGoods_salenum());
        textQuanguo.setText(TextUtils.isEmpty(info.getArea_name()) ? "全国" : info.getArea_name());
        // A null evaluation count is shown as "(0)".
        text_judge.setText("商品评价(" + (info.getEvaluation_count() == null ? "0" : info.getEvaluation_count()) + ")");
        // The promotion end is in seconds; each load restarts the countdown.
        startCountdown(info.getPromotion_end_time());

        // The recommender's label, avatar and name show together, and only when a recommender name
        // is present.
        if (TextUtils.isEmpty(info.getRecommend_name())) {
            textPeopleTuijian.setVisibility(View.GONE);
            imgTujian.setVisibility(View.GONE);
            textTuijianName.setVisibility(View.GONE);
        } else {
            textPeopleTuijian.setVisibility(View.VISIBLE);
            imgTujian.setVisibility(View.VISIBLE);
            textTuijianName.setVisibility(View.VISIBLE);
            textTuijianName.setText(info.getRecommend_name());
            Glide.with(this).load(info.getRecommend_avatar()).into(imgTujian);
        }

        List<ProductDetailBean.VoucherListBean> vouchers = detail.getVoucher_list();
        layoutDiscountCard.setVisibility(vouchers == null || vouchers.isEmpty() ? View.GONE : View.VISIBLE);
        discountAdapter.setNewData(vouchers);

        // The options are set once, so a goods item loaded by choosing an option keeps the choice.
        if (specsAdapter.getData().isEmpty() && detail.getSpec_groups() != null) {
            List<ProductSpecs> groups = detail.getSpec_groups();
            // Each group starts on its first option, or "" when it has none; e.g. groups with
            // options [12, 13] and [40] start as {"12", "40"}.
            selectedSpecs = new String[groups.size()];
            for (int i = 0; i < groups.size(); i++) {
                List<ProductSpecs.SpecsBean> options = groups.get(i).getList();
                selectedSpecs[i] = options == null || options.isEmpty() ? "" : options.get(0).getId();
            }
            specsAdapter.setNewData(groups);
        }
        // Runs on every load, so the chosen text and count stay shown after an option-driven
        // reload.
        showChosen();

        ProductDetailBean.StoreInfoBean store = detail.getStore_info();
        if (store != null) {
            storeId = store.getStore_id();
            tvStoreName.setText(store.getStore_name());
            Glide.with(this).load(store.getStore_avatar()).into(ivStorePortrait);
            List<ProductDetailBean.StoreInfoBean.StoreCreditBean> credits = store.getStore_credit();
            // Three fixed rows of label, score and percent text; missing credit entries blank
            // their row, and extra entries are ignored.
            TextView[][] creditViews = {
                    {tvStoreDesc1, tvStoreDesc1Score, tvStoreDesc1Quality},
                    {tvStoreDesc2, tvStoreDesc2Score, tvStoreDesc2Quality},
                    {tvStoreDesc3, tvStoreDesc3Score, tvStoreDesc3Quality}};
            for (int i = 0; i < creditViews.length; i++) {
                ProductDetailBean.StoreInfoBean.StoreCreditBean credit = credits != null && i < credits.size() ? credits.get(i) : null;
                creditViews[i][0].setText(credit == null ? "" : credit.getText());
                creditViews[i][1].setText(credit == null ? "" : credit.getCredit());
                creditViews[i][2].setText(credit == null ? "" : credit.getPercent_text());
            }
        }

        commendAdapter.setNewData(detail.getGoods_commend_list());
        layoutGoodsRecommend.setVisibility(detail.getGoods_commend_list() == null || detail.getGoods_commend_list().isEmpty()
                ? View.GONE : View.VISIBLE);

        // Uses a null base URL with the body string; a missing body gives a blank page.
        webview.loadDataWithBaseURL(null, detail.getMobile_body() == null ? "" : detail.getMobile_body(), "text/html", "utf-8", null);
        // The detail's favourite flag sets collected and the collect button.
        showCollect(detail.isIs_favorate());
    }

    /**
     * Any value that does not parse, such as "abc", counts as not zero and is shown as freight.
     */
    private static boolean isZero(String amount) {
        try {
            return TextUtils.isEmpty(amount) || Double.parseDouble(amount) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Counts down to the end of the promotion; the row is hidden when there is none.
     */
    private void startCountdown(long endSeconds) {
        // Cancelled first because showDetail runs again after an option reload, and two timers
        // would write the same cells.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        View row = (View) tvCountdownDay.getParent();
        // Milliseconds left; an end time of 0 or in the past hides the row.
        long left = endSeconds * 1000L - System.currentTimeMillis();
        if (left <= 0) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        // Ticks every second; onTick splits the seconds left, e.g. 90061 seconds show 1 day, 1
        // hour, 1 minute, 1 second.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millis) {
                long seconds = millis / 1000;
                tvCountdownDay.setText(String.valueOf(seconds / 86400));
                tvCountdownHour.setText(String.valueOf(seconds % 86400 / 3600));
                tvCountdownMinute.setText(String.valueOf(seconds % 3600 / 60));
                tvCountdownSecond.setText(String.valueOf(seconds % 60));
            }

            @Override
            public void onFinish() {
                // The row hides when the promotion runs out while the page is open.
                row.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Shows the chosen options and quantity on the page and in the sheet.
     */
    private void showChosen() {
        StringBuilder chosen = new StringBuilder();
        List<ProductSpecs> groups = specsAdapter.getData();
        // Stops at the shorter of the two, so a difference in length cannot index past either.
        for (int i = 0; i < groups.size() && i < selectedSpecs.length; i++) {
            if (groups.get(i).getList() == null) continue;
            for (ProductSpecs.SpecsBean option : groups.get(i).getList()) {
                // Each group adds the name of the option whose id matches its chosen id, so
                // options named A and B with count 2 read "A B 2件".
                if (option.getId() != null && option.getId().equals(selectedSpecs[i])) {
                    chosen.append(option.getName()).append(" ");
                }
            }
        }
        countTips.setText("已选");
        tvProductCount.setText(chosen.toString() + count + "件");
        // The sheet shows the bare number, while the page shows the options with it.
        tvSpecsCount.setText(String.valueOf(count));
    }

    @Override
    public void showComments(BaseBean<AllCommentBean> bean) {
        // Comments show only for code 10000 with a result; anything else counts as no comments.
        List<AllCommentBean.GoodsEvalListBean> list = bean.code == 10000 && bean.result != null ? bean.result.getGoods_eval_list() : null;
        if (list == null || list.isEmpty()) {
            recyclerComment.setVisibility(View.GONE);
            tvNoComment.setVisibility(View.VISIBLE);
            return;
        }
        recyclerComment.setVisibility(View.VISIBLE);
        tvNoComment.setVisibility(View.GONE);
        // At most two comments are shown as a preview, passed as a copy because subList is only a
        // view of the answer's list.
        commentAdapter.setNewData(new ArrayList<>(list.subList(0, Math.min(2, list.size()))));
    }

    @Override
    public void showCollect(boolean collected) {
        this.collected = collected;
        tvCollect.setText(collected ? "已收藏" : "收藏");
        // The heart icon above the text follows the same flag.
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(collected ? R.drawable.ic_like_checked : R.drawable.ic_like_normal), null, null);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops updating views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The store's vouchers in short: "满100减10" or "10元券".
     */
    public static class DiscountAdapter extends BaseQuickAdapter<ProductDetailBean.VoucherListBean, BaseViewHolder> {
        public DiscountAdapter() {
            // The layout-only constructor leaves the data list empty until setNewData.
            super(R.layout.item_discount_desc);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductDetailBean.VoucherListBean item) {
            // An empty voucher_limit picks the plain form; any other value puts the limit before
            // the price.
            helper.setText(R.id.tv_discount_desc, TextUtils.isEmpty(item.getVoucher_limit())
                    ? item.getVoucher_price() + "元券" : "满" + item.getVoucher_limit() + "减" + item.getVoucher_price());
        }
    }
}
