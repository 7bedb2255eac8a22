/*
 * Connects the views of a product detail screen to fields of ProductDetailActivity and routes
 * clicks on eighteen of them to the activity's onViewClicked method, under Butter Knife's Unbinder
 * contract. The constructor does all the binding work. It looks up each view by resource id in a
 * source view, checks its type, and assigns it directly to the activity. Each clickable view also
 * gets a DebouncingOnClickListener and is kept in a field of this binding. unbind() is the only
 * later call: it drops the target, nulls every activity field, detaches the eighteen listeners and
 * clears the kept views, so it can succeed once per binding.
 */
package com.dalsatro.android.module.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.dalsatro.android.R;

/**
 * Holds the activity reference and the clickable views so that unbind() can undo exactly what the
 * constructor set up; one instance serves one activity for one bind/unbind cycle.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(); unbind() reads it as its "already cleared?" flag,
     * so assigning it from outside would break that check.
     */
    public ProductDetailActivity target;

    /**
     * Convenience form for binding straight from the activity's window; like the other
     * constructor, it must run on the main thread because it touches views and sets listeners.
     */
    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity activity) {
        // The decor view is the root of the whole window, so every id lookup below searches the
        // full view tree. The content view must therefore already be set, or each required lookup
        // fails.
        this(activity,activity.getWindow().getDecorView());
    }

    /**
     * Main binding constructor; source is the subtree searched for every id, and every one of the
     * bindings below is required.
     */
    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity activity, View source) {
        // The target is stored before any lookup, but a failed lookup throws out of the
        // constructor, so a half-bound activity never gets a usable Unbinder.
        this.target = activity;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // stated class; the quoted description only feeds that error message.
        activity.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        activity.layoutTitleTwo = Utils.findRequiredViewAsType(source, R.id.layout_title_two, "field 'layoutTitleTwo'", RelativeLayout.class);
       // A clickable binding is split into three steps: find the plain View, cast it for the
       // activity field, and keep the plain View here so its listener can be removed later. The
       // description names both the field and onViewClicked, so a missing-view error points at
       // both.
       View ivProductDetailMoreDark= Utils.findRequiredView(source, R.id.iv_product_detail_more_dark, "field 'ivProductDetailMoreDark' and method 'onViewClicked'");
        // castView checks the type separately, so a view whose id exists but whose class is not
        // ImageView fails here rather than at the first click.
        activity.ivProductDetailMoreDark=Utils.castView(ivProductDetailMoreDark, R.id.iv_product_detail_more_dark, "field 'ivProductDetailMoreDark'", ImageView.class);
        // Assigned before the field declarations further down in the source, which is fine in
        // Java. Fields without initializers keep the value the constructor writes, and unbind()
        // depends on it being non-null.
        moreDarkView=ivProductDetailMoreDark;
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished dispatching, so a fast double tap triggers the handler once.
        ivProductDetailMoreDark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All eighteen listeners call the same handler with the clicked view itself. The
                // activity must tell the views apart from that argument, so a new clickable view
                // needs a matching branch there.
                activity.onViewClicked(view);
            }
        });


        // Same find, cast, keep and listen pattern as the dark variant above. Both views share the
        // handler, so the activity sees two different view objects for the two variants.
        View ivProductDetailMore= Utils.findRequiredView(source, R.id.iv_product_detail_more, "field 'ivProductDetailMore' and method 'onViewClicked'");
        activity.ivProductDetailMore=Utils.castView(ivProductDetailMore, R.id.iv_product_detail_more, "field 'ivProductDetailMore'", ImageView.class);
        moreView=ivProductDetailMore;
        ivProductDetailMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        // Plain bindings with no listener: assigned once here and nulled in unbind(), with nothing
        // else kept in this class.
        activity.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
        activity.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tvReferencePrice'", TextView.class);
        activity.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
        activity.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        activity.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        activity.llayoutDesc = Utils.findRequiredViewAsType(source, R.id.llayout_desc, "field 'llayoutDesc'", LinearLayout.class);
        activity.ivStorePortrait = Utils.findRequiredViewAsType(source, R.id.iv_store_portrait, "field 'ivStorePortrait'", ImageView.class);
        activity.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        activity.tvStoreDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_store_desc1, "field 'tvStoreDesc1'", TextView.class);
        activity.tvStoreDesc1Score = Utils.findRequiredViewAsType(source, R.id.tv_store_desc1_score, "field 'tvStoreDesc1Score'", TextView.class);
        activity.tvStoreDesc1Quality = Utils.findRequiredViewAsType(source, R.id.tv_store_desc1_quality, "field 'tvStoreDesc1Quality'", TextView.class);
        activity.tvStoreDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_store_desc2, "field 'tvStoreDesc2'", TextView.class);
        activity.tvStoreDesc2Score = Utils.findRequiredViewAsType(source, R.id.tv_store_desc2_score, "field 'tvStoreDesc2Score'", TextView.class);
        activity.tvStoreDesc2Quality = Utils.findRequiredViewAsType(source, R.id.tv_store_desc2_quality, "field 'tvStoreDesc2Quality'", TextView.class);
        activity.tvStoreDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_store_desc3, "field 'tvStoreDesc3'", TextView.class);
        activity.tvStoreDesc3Score = Utils.findRequiredViewAsType(source, R.id.tv_store_desc3_score, "field 'tvStoreDesc3Score'", TextView.class);
        activity.tvStoreDesc3Quality = Utils.findRequiredViewAsType(source, R.id.tv_store_desc3_quality, "field 'tvStoreDesc3Quality'", TextView.class);
        // Banner is a third-party view type; the class check here means the layout must use that
        // exact view class (or a subclass) at this id.
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // RecyclerView fields are bound only. Adapters and layout managers are not set here, so
        // the activity has to supply them after binding.
        activity.recyclerDiscountDesc = Utils.findRequiredViewAsType(source, R.id.recycler_discount_desc, "field 'recyclerDiscountDesc'", RecyclerView.class);
        activity.llayoutDiscount = Utils.findRequiredViewAsType(source, R.id.llayout_discount, "field 'llayoutDiscount'", LinearLayout.class);
        activity.tvCountdownDay = Utils.findRequiredViewAsType(source, R.id.tv_countdown_day, "field 'tvCountdownDay'", TextView.class);
        activity.tvCountdownHour = Utils.findRequiredViewAsType(source, R.id.tv_countdown_hour, "field 'tvCountdownHour'", TextView.class);
        activity.tvCountdownMinute = Utils.findRequiredViewAsType(source, R.id.tv_countdown_minute, "field 'tvCountdownMinute'", TextView.class);
        activity.tvCountdownSecond = Utils.findRequiredViewAsType(source, R.id.tv_countdown_second, "field 'tvCountdownSecond'", TextView.class);
        activity.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        activity.goodsCommendRecycler = Utils.findRequiredViewAsType(source, R.id.goods_commend_recycler, "field 'goodsCommendRecycler'", RecyclerView.class);
        activity.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        // TabLayout comes from the Material Components library; only the reference is bound, and
        // any tab setup is left to the activity.
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

       // Clickable container view; clicks on its children reach this listener only when those
       // children do not handle the click themselves, as is normal for Android touch dispatch.
       View layoutProductComment = Utils.findRequiredView(source, R.id.layout_product_comment, "field 'layoutProductComment' and method 'onViewClicked'");
        activity.layoutProductComment = Utils.castView(layoutProductComment, R.id.layout_product_comment, "field 'layoutProductComment'", RelativeLayout.class);
        productCommentView=layoutProductComment;
        layoutProductComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        activity.layoutGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.layout_goods_recommend, "field 'layoutGoodsRecommend'", RelativeLayout.class);
        activity.layoutGoodsDetail = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail, "field 'layoutGoodsDetail'", RelativeLayout.class);
        activity.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);

        // Stored in discountCardView so unbind() can clear its listener; if this kept-view line
        // were dropped, unbind() would hit a null reference on that field.
        View layoutDiscountCard =Utils.findRequiredView(source, R.id.layout_discount_card, "field 'layoutDiscountCard' and method 'onViewClicked'");
        activity.layoutDiscountCard=Utils.castView(layoutDiscountCard, R.id.layout_discount_card, "field 'layoutDiscountCard'", RelativeLayout.class);
        discountCardView=layoutDiscountCard;
        layoutDiscountCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        // Same pattern. The RelativeLayout field and chooseCountView refer to the same object,
        // seen through two static types.
        View layoutChooseCount =Utils.findRequiredView(source, R.id.layout_choose_count, "field 'layoutChooseCount' and method 'onViewClicked'");
        activity.layoutChooseCount=Utils.castView(layoutChooseCount, R.id.layout_choose_count, "field 'layoutChooseCount'", RelativeLayout.class);
        chooseCountView=layoutChooseCount;
        layoutChooseCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        // For buttons, castView checks against Button, so replacing it in the layout with a
        // non-Button view breaks binding at startup.
        View btnAddCart =Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
        activity.btnAddCart=Utils.castView(btnAddCart, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
        addCartView=btnAddCart;
        btnAddCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        // Both purchase buttons send clicks to the one handler; the debouncing guard is the only
        // protection here against repeated taps submitting twice.
        View btnToBuy =Utils.findRequiredView(source, R.id.btn_to_buy, "field 'btnToBuy' and method 'onViewClicked'");
        activity.btnToBuy=Utils.castView(btnToBuy, R.id.btn_to_buy, "field 'btnToBuy'", Button.class);
        toBuyView=btnToBuy;
        btnToBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        // Plain text bindings; names are taken as they stand from the layout ids and must match
        // the activity's field names exactly.
        activity.countTips = Utils.findRequiredViewAsType(source, R.id.count_tips, "field 'countTips'", TextView.class);
        activity.textYunfei = Utils.findRequiredViewAsType(source, R.id.text_yunfei, "field 'textYunfei'", TextView.class);
        activity.textXiaoliang = Utils.findRequiredViewAsType(source, R.id.text_xiaoliang, "field 'textXiaoliang'", TextView.class);
        activity.textQuanguo = Utils.findRequiredViewAsType(source, R.id.text_quanguo, "field 'textQuanguo'", TextView.class);
        activity.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);

        // Clickable binding kept in productConsultView; every clickable view added here also needs
        // a kept-view field and matching clear steps in unbind().
        View layoutProductConsult =Utils.findRequiredView(source, R.id.layout_product_consult, "field 'layoutProductConsult' and method 'onViewClicked'");
        activity.layoutProductConsult=Utils.castView(layoutProductConsult, R.id.layout_product_consult, "field 'layoutProductConsult'", RelativeLayout.class);
        productConsultView=layoutProductConsult;
        layoutProductConsult.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        // Bound without listeners even though they sit next to clickable rows, so taps on them
        // reach whatever listener their parent view has.
        activity.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        activity.ivRightArrowStore = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_store, "field 'ivRightArrowStore'", ImageView.class);


        // Same find, cast, keep and listen pattern; productStoreView is cleared in unbind() in the
        // same order it was declared.
        View layoutProductStore =Utils.findRequiredView(source, R.id.layout_product_store, "field 'layoutProductStore' and method 'onViewClicked'");
        activity.layoutProductStore=Utils.castView(layoutProductStore, R.id.layout_product_store, "field 'layoutProductStore'", RelativeLayout.class);
        productStoreView=layoutProductStore;
        layoutProductStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        activity.tvStoreRecommend = Utils.findRequiredViewAsType(source, R.id.tv_store_recommend, "field 'tvStoreRecommend'", TextView.class);
        activity.tvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'tvProductDetail'", TextView.class);

        // The dark back, share and cart icons are bound and listened to separately from their
        // light counterparts below, giving six view objects that all use one handler.
        View ivProductDetailBackDark =Utils.findRequiredView(source, R.id.iv_product_detail_back_dark, "field 'ivProductDetailBackDark' and method 'onViewClicked'");
        activity.ivProductDetailBackDark=Utils.castView(ivProductDetailBackDark, R.id.iv_product_detail_back_dark, "field 'ivProductDetailBackDark'", ImageView.class);
        backDarkView=ivProductDetailBackDark;
        ivProductDetailBackDark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        View ivProductDetailShareDark =Utils.findRequiredView(source, R.id.iv_product_detail_share_dark, "field 'ivProductDetailShareDark' and method 'onViewClicked'");
        activity.ivProductDetailShareDark=Utils.castView(ivProductDetailShareDark, R.id.iv_product_detail_share_dark, "field 'ivProductDetailShareDark'", ImageView.class);
        shareDarkView=ivProductDetailShareDark;
        ivProductDetailShareDark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });




        View ivProductDetailCartDark =Utils.findRequiredView(source, R.id.iv_product_detail_cart_dark, "field 'ivProductDetailCartDark' and method 'onViewClicked'");
        activity.ivProductDetailCartDark=Utils.castView(ivProductDetailCartDark, R.id.iv_product_detail_cart_dark, "field 'ivProductDetailCartDark'", ImageView.class);
        cartDarkView=ivProductDetailCartDark;
        ivProductDetailCartDark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        // Light back icon; it follows the same path as its dark twin, and only the view passed to
        // onViewClicked tells the two apart.
        View ivProductDetailBack =Utils.findRequiredView(source, R.id.iv_product_detail_back, "field 'ivProductDetailBack' and method 'onViewClicked'");
        activity.ivProductDetailBack=Utils.castView(ivProductDetailBack, R.id.iv_product_detail_back, "field 'ivProductDetailBack'", ImageView.class);
        backView=ivProductDetailBack;
        ivProductDetailBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        View ivProductDetailShare =Utils.findRequiredView(source, R.id.iv_product_detail_share, "field 'ivProductDetailShare' and method 'onViewClicked'");
        activity.ivProductDetailShare= Utils.castView(ivProductDetailShare, R.id.iv_product_detail_share, "field 'ivProductDetailShare'", ImageView.class);
        shareView=ivProductDetailShare;
        ivProductDetailShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        View ivProductDetailCart =Utils.findRequiredView(source, R.id.iv_product_detail_cart, "field 'ivProductDetailCart' and method 'onViewClicked'");
        activity.ivProductDetailCart=  Utils.castView(ivProductDetailCart, R.id.iv_product_detail_cart, "field 'ivProductDetailCart'", ImageView.class);
        cartView=ivProductDetailCart;
        ivProductDetailCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });




        // Plain binding placed between the title icons and the bottom-bar views; the order of
        // lookups has no effect on the result, since each one is independent.
        activity.layoutTitleIcs = Utils.findRequiredViewAsType(source, R.id.layout_title_ics, "field 'layoutTitleIcs'", RelativeLayout.class);

       // Bottom-bar container bindings follow. Each one is kept in a view field so unbind() can
       // detach its listener.
       View layoutStore =Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onViewClicked'");
        activity.layoutStore= Utils.castView(layoutStore, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
        storeView=layoutStore;
        layoutStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        View layoutService =Utils.findRequiredView(source, R.id.layout_service, "field 'layoutService' and method 'onViewClicked'");
        activity.layoutService=Utils.castView(layoutService, R.id.layout_service, "field 'layoutService'", RelativeLayout.class);
        serviceView=layoutService;
        layoutService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });



        // Last clickable binding. Together with the seventeen before it, this gives exactly
        // eighteen kept views, matching the eighteen fields declared below.
        View layoutCollection =Utils.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onViewClicked'");
        activity.layoutCollection=Utils.castView(layoutCollection, R.id.layout_collection, "field 'layoutCollection'", RelativeLayout.class);
        collectionView= layoutCollection;
        layoutCollection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        // Remaining plain bindings; if any of these ids is missing from the layout, the whole
        // constructor fails.
        activity.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
        activity.textPeopleTuijian = Utils.findRequiredViewAsType(source, R.id.text_people_tuijian, "field 'textPeopleTuijian'", TextView.class);
        activity.imgTujian = Utils.findRequiredViewAsType(source, R.id.img_tujian, "field 'imgTujian'", ImageView.class);
        activity.textTuijianName = Utils.findRequiredViewAsType(source, R.id.text_tuijian_name, "field 'textTuijianName'", TextView.class);
        activity.relaSuyuan = Utils.findRequiredViewAsType(source, R.id.rela_suyuan, "field 'relaSuyuan'", RelativeLayout.class);
        // The only field named with an underscore; the description string must carry the same
        // spelling so the error message names the real field.
        activity.text_judge = Utils.findRequiredViewAsType(source, R.id.text_judge, "field 'text_judge'", TextView.class);
    }

    // Views holding a click listener, cleared again in unbind()
    public View moreDarkView,moreView,productCommentView,discountCardView,chooseCountView,addCartView,toBuyView,productConsultView;
    /**
     * Written only by the constructor and read only by unbind(); they are public, so outside code
     * could null them, which would make unbind() throw when it reaches that view.
     */
    public View productStoreView,backDarkView,shareDarkView,cartDarkView,backView,shareView,cartView,storeView,serviceView,collectionView;

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be cleared at once while the activity's
        // fields are still reachable.
        ProductDetailActivity target = this.target;
        // Calling unbind() a second time throws here instead of silently running again; callers
        // must make sure they unbind each binding only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so even if a later step throws, a retry
        // fails fast at the guard above instead of repeating half the work.
        this.target = null;
        // Nulls each activity field so the activity stops holding the old view tree; code in the
        // activity that runs after unbind() will see null for every bound view.
        target.layoutTitle=null;
        target.webview=null;
        target.scrollView=null;
        target.layoutTitleTwo=null;
        target.ivProductDetailMoreDark=null;
        target.ivProductDetailMore=null;
        target.tvRealPrice=null;
        target.tvReferencePrice=null;
        target.tvProductDesc=null;
        target.tvProductCount=null;
        target.tvProductName=null;
        target.llayoutDesc=null;
        target.ivStorePortrait=null;
        target.tvStoreName=null;
        target.tvStoreDesc1=null;
        target.tvStoreDesc1Score=null;
        target.tvStoreDesc1Quality=null;
        target.tvStoreDesc2=null;
        target.tvStoreDesc2Score=null;
        target.tvStoreDesc2Quality=null;
        target.tvStoreDesc3=null;
        target.tvStoreDesc3Score=null;
        target.tvStoreDesc3Quality=null;
        target.banner=null;
        target.recyclerDiscountDesc=null;
        target.llayoutDiscount=null;
        target.tvCountdownDay=null;
        target.tvCountdownHour=null;
        target.tvCountdownMinute=null;
        target.tvCountdownSecond=null;
        target.recyclerComment=null;
        target.goodsCommendRecycler=null;
        target.tvNoComment=null;
        target.tabLayout=null;
        target.layoutProductComment=null;
        target.layoutGoodsRecommend=null;
        target.layoutGoodsDetail=null;
        target.tvCollect=null;
        target.layoutDiscountCard=null;
        target.layoutChooseCount=null;
        target.btnAddCart=null;
        target.btnToBuy=null;
        target.countTips=null;
        target.textYunfei=null;
        target.textXiaoliang=null;
        target.textQuanguo=null;
        target.discount=null;
        target.layoutProductConsult=null;
        target.ivRightArrow=null;
        target.ivRightArrowStore=null;
        target.layoutProductStore=null;
        target.tvStoreRecommend=null;
        target.tvProductDetail=null;
        target.ivProductDetailBackDark=null;
        target.ivProductDetailShareDark=null;
        target.ivProductDetailCartDark=null;
        target.ivProductDetailBack=null;
        target.ivProductDetailShare=null;
        target.ivProductDetailCart=null;
        target.layoutTitleIcs=null;
        target.layoutStore=null;
        target.layoutService=null;
        target.layoutCollection=null;
        target.llayoutBottom=null;
        target.textPeopleTuijian=null;
        target.imgTujian=null;
        target.textTuijianName=null;
        target.relaSuyuan=null;
        // The activity fields are cleared first; the listener removals that follow touch only this
        // binding's own kept views.
        target.text_judge=null;
        // Removing each listener releases the anonymous DebouncingOnClickListener, which holds the
        // activity. Without this, the views would keep the activity reachable for as long as the
        // views stay alive.
        moreDarkView.setOnClickListener(null);
        moreDarkView=null;
        moreView.setOnClickListener(null);
        moreView=null;
        productCommentView.setOnClickListener(null);
        productCommentView=null;
        discountCardView.setOnClickListener(null);
        discountCardView=null;
        chooseCountView.setOnClickListener(null);
        chooseCountView=null;
        addCartView.setOnClickListener(null);
        addCartView=null;
        toBuyView.setOnClickListener(null);
        toBuyView=null;
        productConsultView.setOnClickListener(null);
        productConsultView=null;
        productStoreView.setOnClickListener(null);
        productStoreView=null;
        backDarkView.setOnClickListener(null);
        backDarkView=null;
        shareDarkView.setOnClickListener(null);
        shareDarkView=null;
        cartDarkView.setOnClickListener(null);
        cartDarkView=null;
        backView.setOnClickListener(null);
        backView=null;
        shareView.setOnClickListener(null);
        shareView=null;
        cartView.setOnClickListener(null);
        cartView=null;
        storeView.setOnClickListener(null);
        storeView=null;
        serviceView.setOnClickListener(null);
        serviceView=null;
        // Last of the eighteen pairs; each pair clears the listener before nulling the field,
        // since clearing the field first would leave no reference to call setOnClickListener on.
        collectionView.setOnClickListener(null);
        collectionView=null;
    }
}
