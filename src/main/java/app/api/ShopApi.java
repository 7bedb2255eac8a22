/*
 * Declares the HTTP endpoints a shopping client uses for catalogue browsing, stores, cart,
 * accounts, orders, after-sales, complaints, reports, invoices, funds and payments, as a Retrofit
 * interface whose implementation is generated from the annotations. Each method builds one
 * request: GET methods put their arguments in the query string, form-encoded POST methods put them
 * in a form body, multipart methods send an already built file part, and a few send a raw JSON
 * body. Every method returns an RxJava Observable of a BaseBean wrapper whose type argument is the
 * expected payload, or Object or the raw type where the payload is left unparsed. The interface
 * holds no state, so calls share nothing and need no fixed order. Most paths are relative and
 * resolve against the Retrofit base URL, while the two that begin with a slash resolve from the
 * host root instead.
 */
package app.api;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AdvanceListBean;
import com.dalsatro.android.bean.AfterSaleGoodsDataBean;
import com.dalsatro.android.bean.AfterSaleGoodsDetailsBean;
import com.dalsatro.android.bean.AfterSalePriceDataBean;
import com.dalsatro.android.bean.AfterSalePriceDeatilsBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.bean.AllCommentBean;
import com.dalsatro.android.bean.AppStartBean;
import com.dalsatro.android.bean.AreaDataBean;
import com.dalsatro.android.bean.AuthImageBean;
import com.dalsatro.android.bean.BrandBean;
import com.dalsatro.android.bean.CartDataBean;
import com.dalsatro.android.bean.CartListData3;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyBean;
import com.dalsatro.android.bean.ClassifyDetailBean;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;
import com.dalsatro.android.bean.ComplaintBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.bean.ComplaintListDataBean;
import com.dalsatro.android.bean.ComplaintListDetailsDataBean;
import com.dalsatro.android.bean.CountAggregateBean;
import com.dalsatro.android.bean.DisClaimerDataBean;
import com.dalsatro.android.bean.EvaluateListDtaBean;
import com.dalsatro.android.bean.FavorGoodsListBean;
import com.dalsatro.android.bean.FavorStoreListBean;
import com.dalsatro.android.bean.GoodsConsult;
import com.dalsatro.android.bean.GoodsReport;
import com.dalsatro.android.bean.HelpCenterBean;
import com.dalsatro.android.bean.HelpCenterDetail;
import com.dalsatro.android.bean.HomeBannerAds;
import com.dalsatro.android.bean.HomeDataList;
import com.dalsatro.android.bean.HomeSelectBean;
import com.dalsatro.android.bean.IntegralBean;
import com.dalsatro.android.bean.InvoiceBean;
import com.dalsatro.android.bean.ZenbeNia;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.MessageBean;
import com.dalsatro.android.bean.OrderConfirm;
import com.dalsatro.android.bean.OrderDetailsDataBean;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.bean.PayResponBean;
import com.dalsatro.android.bean.PaymentBean;
import com.dalsatro.android.bean.PosterBean;
import com.dalsatro.android.bean.ProductDetailBean;
import com.dalsatro.android.bean.ProsecuteChatListBean;
import com.dalsatro.android.bean.ProsecuteDataBean;
import com.dalsatro.android.bean.ProsecuteDetailsDataBean;
import com.dalsatro.android.bean.RechargeBean;
import com.dalsatro.android.bean.RechargeCardBean;
import com.dalsatro.android.bean.RechargePayBean;
import com.dalsatro.android.bean.RecomageagerBean;
import com.dalsatro.android.bean.RecomemberBean;
import com.dalsatro.android.bean.RecommissionBean;
import com.dalsatro.android.bean.RemitBean;
import com.dalsatro.android.bean.ReportSubject;
import com.dalsatro.android.bean.ReturnGoodsBean;
import com.dalsatro.android.bean.SearchBean;
import com.dalsatro.android.bean.ShipAddressListBean;
import com.dalsatro.android.bean.StoreAllGoods;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.bean.PelleZaBean;
import com.dalsatro.android.bean.PelleZaDetail;
import com.dalsatro.android.bean.TrackBean;
import com.dalsatro.android.bean.UpdateBean;
import com.dalsatro.android.bean.User;
import com.dalsatro.android.bean.UserAgreement;
import com.dalsatro.android.bean.VoucherBean;
import com.dalsatro.android.bean.WithDrawalBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit reads the annotations on each method when it creates the proxy or first calls the
 * method, so a malformed declaration fails then rather than at compile time; the request itself
 * goes out only when the returned Observable is subscribed.
 */
public interface ShopApi {

    /**
     * Sends member_id as a form field. Because the parameter is a boxed Integer, a null argument
     * is skipped by Retrofit, which leaves the form body without that key rather than sending an
     * empty value. The response payload is left untyped as Object, so callers can only use the
     * wrapper's own fields.
     */
    @POST("api/Inviterpro/qcode_make")
    @FormUrlEncoded
    Observable<BaseBean<Object>> setInviterCode(@Field("member_id") Integer memberId);

    /**
     * Every entry in the map becomes one query parameter on the GET request, so callers choose the
     * filter and paging keys themselves. Retrofit rejects a null map, or a null key or value
     * inside it, with an IllegalArgumentException when the request is built. For example, a map of
     * page to 1 appends page=1.
     */
    @GET("api/goods/goods_list")
    Observable<BaseBean<ClassifyDetailBean>> getClassIfyDetail(@QueryMap Map<String, String> map);

    /**
     * A POST with no parameters and no body annotation: Retrofit supplies an empty request body,
     * because OkHttp requires one for POST. The payload is parsed as BrandBean.
     */
    @POST("api/Brand/get_list")
    Observable<BaseBean<BrandBean>> getBrandList();

    /**
     * The path storeInfo is separate from the store_info path used by getStoreInfo. Here the
     * payload is read as a map from string keys to ZenbeNia entries, so each top-level key in
     * the data becomes one entry.
     */
    @GET("api/Store/storeInfo")
    Observable<BaseBean<Map<String, ZenbeNia>>> getStoreInfoMap();

    /**
     * The two int parameters are primitives, so type and page are always present in the query
     * string. Only goods_id can be dropped, which happens when it is null. For example, goods_id
     * 42, type 0 and page 1 produce goods_id=42&type=0&page=1.
     */
    @GET("api/goods/goods_evaluate")
    Observable<BaseBean<AllCommentBean>> getAllComment(@Query("goods_id") String goods_id, @Query("type") int type, @Query("page") int page);

    /**
     * The Java parameter pageSize goes out under the query key per_page, which the other paged
     * calls in this interface also use. Because page and pageSize are primitive ints, neither can
     * be omitted.
     */
    @GET("api/goods/consulting_list")
    Observable<BaseBean<GoodsConsult>> getGoodsConsultList(@Query("goods_id") String goods_id, @Query("page") int page, @Query("per_page") int pageSize);

    @FormUrlEncoded
    @POST("api/memberinform/inform_submit")
    Observable<BaseBean<GoodsReport>> inform_submit(@Field("goods_id") String goods_id);

    @POST("api/memberinform/upload_pic")
    @Multipart
    Observable<BaseBean<Map<String,String>>> uploadPic(@Part MultipartBody.Part body);

    /**
     * type_id is a primitive int, so it is always sent, including as 0. The reply is parsed as
     * ReportSubject.
     */
    @FormUrlEncoded
    @POST("api/memberinform/get_subject_by_typeid")
    Observable<BaseBean<ReportSubject>> getReportSubjectList(@Field("type_id") int type_id);

    //举报列表
    @FormUrlEncoded
    @POST("api/memberinform/index")
    Observable<BaseBean<ProsecuteDataBean>> inform_index(@Field("page") Integer page, @Field("per_page") Integer per_page);

    //举报详情
    @FormUrlEncoded
    @POST("api/memberinform/inform_info")
    Observable<BaseBean<ProsecuteDetailsDataBean>> inform_info(@Field("inform_id") Integer inform_id);

    //取消举报
    @FormUrlEncoded
    @POST("api/Memberinform/inform_cancel")
    Observable<BaseBean<Object>> inform_cancel(@Field("inform_id") Integer inform_id);

    /**
     * Calls the same article_show path as getDisClaimerData, but as a GET with article_id in the
     * query, and parses the payload as the nested HelpCenterDetail.ArticleListBean. The other
     * method posts the same key as a form field and parses DisClaimerDataBean, so the two differ
     * in HTTP method, argument type and payload type.
     */
    @GET("api/Article/article_show")
    Observable<BaseBean<HelpCenterDetail.ArticleListBean>> getArticleDetail(@Query("article_id") String article_id);

    //免责声明
    @FormUrlEncoded
    @POST("api/Article/article_show")
    Observable<BaseBean<DisClaimerDataBean>> getDisClaimerData(@Field("article_id") Integer article_id);

    /**
     * The agreement type is passed as a string query value. A null type leaves the query string
     * empty, and the response is parsed as UserAgreement.
     */
    @GET("api/Document/agreement")
    Observable<BaseBean<UserAgreement>> agreement(@Query("type")String type);

    /**
     * The caller passes the request body as one string that holds already serialised JSON. The
     * declared Content-Type header overrides the media type the converter would set, so the server
     * receives it as UTF-8 JSON. The raw BaseBean return leaves the payload unparsed.
     */
    @POST("api/memberinform/inform_save")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseBean> inform_save(@Body String body);

    /**
     * Posts store_id and key as form fields to the store_info path and parses the reply as
     * StoreBean. Either field is skipped if its argument is null.
     */
    @FormUrlEncoded
    @POST("api/Store/store_info")
    Observable<BaseBean<StoreBean>> getStoreInfo(@Field("store_id") String storeId, @Field("key") String key);

    /**
     * Every map entry becomes one form field, so the caller chooses the store filter and paging
     * keys. Retrofit throws IllegalArgumentException for a null map or for any null key or value
     * inside it, so callers must drop empty entries before passing the map.
     */
    @FormUrlEncoded
    @POST("api/Store/store_goods")
    Observable<BaseBean<StoreAllGoods>> getStoreGoods(@FieldMap Map<String, String> params);

    /**
     * Uses the lower-case store segment, unlike the Store paths above it. The reply is parsed with
     * the same StoreBean type as getStoreInfo. show_day is passed as a string, so its format is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("api/store/store_new_goods")
    Observable<BaseBean<StoreBean>> getStoreNewGoods(@Field("store_id") String id, @Field("show_day") String show_day);

    /**
     * Sends five form fields. page is a primitive int and is always present; the four String
     * fields are each omitted when null, so leaving sortKey or order null sends no sort
     * parameters. The reply is parsed as PelleZaDetail.
     */
    @FormUrlEncoded
    @POST("api/Store/store_list")
    Observable<BaseBean<PelleZaDetail>> getStoreList(@Field("cate_id") String cateId, @Field("page") int page, @Field("sort_key") String sortKey, @Field("order") String order, @Field("key") String key);

    //店铺分类
    @POST("api/store/get_store_class")
    Observable<BaseBean<PelleZaBean>> getStoreClassList();

    /**
     * Adds a goods item to favourites by posting goods_id. The raw BaseBean return means the
     * caller sees only the wrapper, not a typed payload.
     */
    @FormUrlEncoded
    @POST("api/Memberfavorites/favorites_add")
    Observable<BaseBean> goodsCollect(@Field("goods_id") String goods_id);

    /**
     * The store counterpart of goodsCollect, posting store_id to a different favourites path. It
     * also returns an untyped wrapper.
     */
    @FormUrlEncoded
    @POST("api/Memberfavoritesstore/favorites_add")
    Observable<BaseBean> addStoreFavorite(@Field("store_id") String store_id);

    /**
     * A parameterless GET for the home product feed, parsed as HomeDataList. Because the request
     * carries no arguments, its URL is the same on every call.
     */
    @GET("api/Index/getProductList")
    Observable<BaseBean<HomeDataList>> getHomeProductList();



    /**
     * Both goods_id and quantity are sent as strings, so the caller formats the quantity. For
     * example, passing "3" posts quantity=3. A null quantity is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("api/Membercart/cart_add")
    Observable<BaseBean> cart_add(@Field("goods_id") String goods_id, @Field("quantity") String quantity);

    /**
     * A parameterless GET for the home banner advertisements, parsed as HomeBannerAds.
     */
    @GET("api/Index/getIndexAdList")
    Observable<BaseBean<HomeBannerAds>> getHomeBannerAds();

    /**
     * key travels in the query string next to goods_id. A null key is left out, so the same call
     * works both with a key and without one. The reply is parsed as ProductDetailBean.
     */
    @GET("api/Goods/goods_detail")
    Observable<BaseBean<ProductDetailBean>> getPoductDetailInfo(@Query("goods_id") String goods_id, @Query("key") String key);



    /**
     * A parameterless GET whose reply is parsed as HomeSelectBean.
     */
    @GET("api/index/getJingpinList")
    Observable<BaseBean<HomeSelectBean>> getJingpinList();

    /**
     * Posts to the same favorites_del path as deleteGoodsFavorite with the same fav_id form key.
     * This variant takes a String and returns a raw BaseBean, while the other takes an Integer and
     * returns BaseBean of Object, so both send identical bodies for the same identifier.
     */
    @FormUrlEncoded
    @POST("api/Memberfavorites/favorites_del")
    Observable<BaseBean> favorites_del(@Field("fav_id") String fav_id);

    /**
     * The argument is sent under the form key "type". A null value leaves
     * the form body empty, and the response payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/Index/get_mall_manjian_goods")
    Observable<BaseBean<Object>> get_mall_manjian_goods(@Field("type") Integer type);

    /**
     * ac_id and page go in the query string, with page always present as a primitive int. The
     * payload type HelpCenterDetail contains the ArticleListBean type that getArticleDetail
     * returns for a single article.
     */
    @GET("api/Article/article_list")
    Observable<BaseBean<HelpCenterDetail>> getArticleList(@Query("ac_id")String ac_id, @Query("page") int page);


    /**
     * type is always sent because it is a primitive int, and phone is dropped only when null. The
     * payload is parsed directly as a String rather than as a bean.
     */
    @GET("api/Connect/get_sms_captcha_new")
    Observable<BaseBean<String>> getSmsCaptcha(@Query("type") int type, @Query("phone") String phone);



    /**
     * Sends cart_id as a single string, so any formatting of several identifiers into one value is
     * the caller's job. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/Membercart/cart_del")
    Observable<BaseBean<Object>> cart_del(@Field("cart_id") String cartId);

    /**
     * Takes no arguments, so Retrofit posts an empty body. Which cart entries are removed is
     * decided entirely by the server, and the reply payload is left untyped.
     */
    @POST("api/Membercart/cart_invalid_del")
    Observable<BaseBean<Object>> cart_invalid_del();

    //购物车列表
    @POST("api/Membercart/cart_list")
    Observable<BaseBean<CartDataBean>> cart_list();



    //用户登录
    @FormUrlEncoded
    @POST("api/Login/index")
    Observable<BaseBean<User>> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("client_type") String client);


    //根据手机号重置密码
    @FormUrlEncoded
    @POST("api/Connect/find_password")
    Observable<BaseBean<String>> resetPasswordBySms(
            @Field("phone") String phone,
            @Field("captcha") String captcha,
            @Field("password") String password,
            @Field("client") String client
    );

    //用户注册
    @FormUrlEncoded
    @POST("api/Login/register")
    Observable<BaseBean<User>> registerAccount(
            @Field("username") String username,
            @Field("password") String password,
            @Field("password_confirm") String password_confirm,

            @Field("email") String email,
            @Field("client") String client,
            @Field("inviter_code") String inviter_code
    );


    //手机号注册
    @FormUrlEncoded
    @POST("api/Connect/sms_register")
    Observable<BaseBean<User>> registerBySms(
            @Field("phone") String phone,
            @Field("captcha") String captcha,
            @Field("password") String password,
            @Field("password_confirm") String password_confirm,
            @Field("client") String client,
            @Field("inviter_code") String inviter_code
    );


    //用户退出
    @FormUrlEncoded
    @POST("api/Logout/index")
    Observable<BaseBean<Object>> logout(
            @Field("username") String username,
            @Field("key") String key,
            @Field("client") String client
    );

    //获取用户的个人信息
    @POST("api/Member/index")
    Observable<BaseBean<MemberInfoData>> getMemberInfo();

    //更改个人信息
    @POST("api/Member/edit_information")
    @FormUrlEncoded
    Observable<BaseBean<Object>> editinformation(
            @Field("member_nickname")String member_nickname,
            @Field("member_qq")String member_qq,
            @Field("member_ww")String member_ww);

    //更改密码
    @POST("api/Memberaccount/modify_password")
    @FormUrlEncoded
    Observable<BaseBean<Object>> modifyPassword(
            @Field("password") String password,
            @Field("password1") String password1);


    //获取地址列表
    @POST("api/memberaddress/address_list")
    Observable<BaseBean<ShipAddressListBean>> getShipAddressListData();

    //修改购物车商品数量
    @POST("api/Membercart/cart_edit_quantity")
    @FormUrlEncoded
    Observable<BaseBean<Object>> cart_edit_quantity(
        @Field("cart_id") Integer cart_id,
        @Field("quantity") Integer quantity);


    //获取订单列表
    @POST("api/Memberorder/order_list")
    @FormUrlEncoded
    Observable<BaseBean<OrderListDataBean>> getOrderList(
            @Field("page")Integer page,
            @Field("per_page") Integer per_page,
            @Field("state_type") String state_type
    );

    //退货详情
    @POST("api/Memberreturn/get_return_info")
    @FormUrlEncoded
    Observable<BaseBean<AfterSaleGoodsDetailsBean>> getReturnInfo(@Field("return_id")Integer return_id);


    //退款详情
    @POST("api/Memberrefund/get_refund_info")
    @FormUrlEncoded
    Observable<BaseBean<AfterSalePriceDeatilsBean>> getRefundInfoData(@Field("refund_id")Integer refund_id);

    //订单详情
    @POST("api/Memberorder/order_info")
    @FormUrlEncoded
    Observable<BaseBean<OrderDetailsDataBean>> getOrderInfoData(@Field("order_id")String order_id);

    //取消订单
    @POST("api/Memberorder/order_cancel")
    @FormUrlEncoded
    Observable<BaseBean<Object>> cancelOrder(@Field("order_id")Integer order_id);

    //送货详情
    @POST("api/Memberorder/search_deliver")
    @FormUrlEncoded
    Observable<BaseBean<TrackBean>> getSearchDeliverInfoData(@Field("order_id")Integer order_id);

    //订单申诉
    @GET("api/Memberorder/appeal_save")
    Observable<BaseBean<Object>> saveOrderAppeal(@Query("order_id") Integer order_id);


    //获取订单商品的评价详情
    @POST("api/Memberevaluate/index")
    @FormUrlEncoded
    Observable<BaseBean<OrderDetailsDataBean>> getOrderEvaluateInfo(@Field("order_id")Integer order_id);


    //获得商品接口列表
    @POST("api/Memberevaluate/get_goodsevallist")
    @FormUrlEncoded
    Observable<BaseBean<EvaluateListDtaBean>> getGoodsEvaluateList(
            @Field("page")Integer page,
            @Field("per_page") Integer per_page);


    //退货接口
    @POST("api/Memberreturn/get_return_list")
    @FormUrlEncoded
    Observable<BaseBean<AfterSaleGoodsDataBean>> getReturnPage(
            @Field("page")Integer page,
            @Field("per_page") Integer per_page);


    //维权列表
    @POST("api/Memberrefund/get_refund_list")
    @FormUrlEncoded
    Observable<BaseBean<AfterSalePriceDataBean>> getRefundPage(
            @Field("page")Integer page,
            @Field("per_page") Integer per_page);

    //收货接口
    @POST("api/Memberorder/order_receive")
    @FormUrlEncoded
    Observable<BaseBean<Object>> confirmOrderReceive(@Field("order_id")Integer order_id);

    //获取投拆顾问
    @POST("api/membercomplain/get_common_data")
    @FormUrlEncoded
    Observable<BaseBean<ComplaintBean>> getCommonData(
            @Field("order_id") Integer order_id,
            @Field("goods_id") Integer goods_id);



    //获取投拆提交
    @POST("api/Membercomplain/complain_save")
    @FormUrlEncoded
    Observable<BaseBean<Object>> complain_save(
            @Field("input_order_id") String input_order_id,
            @Field("input_goods_id") String input_goods_id,
            @Field("pic_name") String pic_name,
            @Field("input_complain_subject") String input_complain_subject,
            @Field("input_complain_content") String input_complain_content
    );


    @POST("api/Membercomplain/upload_pic")
    @Multipart
    Observable<BaseBean<ComplaintImageBean>> complain_pic(@Part MultipartBody.Part body);


    //投诉处理
    @POST("api/Membercomplain/index")
    @FormUrlEncoded
    Observable<BaseBean<ComplaintListDataBean>> getComplaintListData(@Field("page")Integer page,@Field("per_page") Integer per_page);

    //申请客服处理
    @POST("api/Membercomplain/apply_handle")
    @FormUrlEncoded
    Observable<BaseBean<Object>> apply_handle(@Field("input_complain_id")Integer input_complain_id);

    //投诉详情
    @POST("api/membercomplain/complain_show")
    @FormUrlEncoded
    Observable<BaseBean<ComplaintListDetailsDataBean>> getComplaintDatailListData(@Field("complain_id")Integer complain_id);


    //投诉聊天记录
    @POST("api/membercomplain/get_complain_talk")
    @FormUrlEncoded
    Observable<BaseBean<ProsecuteChatListBean>> getComplaintDChatListData(@Field("complain_id")Integer complain_id);


    //投诉提交
    @POST("api/Membercomplain/publish_complain_talk")
    @FormUrlEncoded
    Observable<BaseBean<Object>> complain_talk(
            @Field("complain_id")Integer complain_id,
            @Field("complain_talk")String complain_talk
    );




    //投诉取消
    @POST("api/Membercomplain/complain_cancel")
    @FormUrlEncoded
    Observable<BaseBean<Object>> complain_cancel(@Field("complain_id")Integer complain_id);


    // 原路退回货申请
    @POST("api/Memberrefund/refund_form")
    @FormUrlEncoded
    Observable<BaseBean<AfterSaleReasonBean>> getRefundForm(
            @Field("order_goods_id")Integer order_goods_id,
            @Field("order_id")Integer order_id
    );


    //原路退回保存
    @POST("api/Memberrefund/refund_post")
    @FormUrlEncoded
    Observable<BaseBean<Object>> submitRefundRequest(
            @Field("order_id")Integer order_id,
            @Field("order_goods_id")Integer order_goods_id,
            @Field("refund_amount")Float refund_amount,
            @Field("refund_type")Integer refund_type,
            @Field("reason_id")Integer reason_id,
            @Field("goods_num")Integer goods_num,
            @Field("buyer_message")String buyer_message,
            @Field("refund_pic")String refund_pic
            );



    //退货申请或者
    @POST("api/Memberrefund/refund_all_post")
    @FormUrlEncoded
    Observable<BaseBean<Object>> submitRefundAll(
            @Field("order_id")Integer order_id,
            @Field("buyer_message")String buyer_message,
            @Field("refund_pic")String refund_pic
    );

    //原路退回货申请
    @POST("api/Memberrefund/refund_post")
    @FormUrlEncoded
    Observable<BaseBean<Object>> submitRefundWithReason(
            @Field("order_id")Integer order_id,
            @Field("order_goods_id")Integer order_goods_id,
            @Field("refund_amount")Float refund_amount,
            @Field("refund_type") Integer  refund_type,
            @Field("reason_id")Integer reason_id,
            @Field("buyer_message")String buyer_message,
            @Field("refund_pic")String refund_pic
    );




    //填写物流单号
    @POST("/api/Memberreturn/ship_post")
    @FormUrlEncoded
    Observable<BaseBean<Object>> submitShipping(
            @Field("return_id")Integer return_id,
            @Field("express_id")String express_id,
            @Field("invoice_no")String invoice_no
    );

    //快递列表
    @POST("/api/Memberreturn/get_express")
    Observable<BaseBean<ReturnGoodsBean>> getExpressData();


    //上传图片
    @POST("api/Memberrefund/upload_pic")
    @Multipart
    Observable<BaseBean<ComplaintImageBean>> uploadRefundPic(@Part MultipartBody.Part body);


    //上传头像
    @POST("api/Member/edit_memberavatar")
    @Multipart
    Observable<BaseBean<Object>> uploadUserAvatar(@Part MultipartBody.Part body);


    //上传评价图片
    @POST("api/memberevaluate/upload_pic")
    @Multipart
    Observable<BaseBean<ComplaintImageBean>> uploadEvaluatePic(@Part MultipartBody.Part body);


    //获取地区列表
    @POST("api/Area/area_app")
    Observable<BaseBean<AreaDataBean>> getAreaData();

    //获取发票列表
    @POST("api/Memberinvoice/invoice_list")
    Observable<BaseBean<InvoiceBean>> getInvoiceList();


    /**
     * 函数名: Memberinvoice/invoice_edit
     * 函数描述:
     *
     * @return
     */
    @POST("api/Memberinvoice/invoice_edit")
    @FormUrlEncoded
    Observable<BaseBean> editInvoice(@FieldMap Map<String, String> map);

    /**
     * 函数名: Memberinvoice/invoice_add
     * 函数描述:
     *
     * @return
     */
    @POST("api/Memberinvoice/invoice_add")
    @FormUrlEncoded
    Observable<BaseBean> addInvoice(@FieldMap Map<String, String> map);

    /**
     * 函数名:
     * 函数描述: 删除发票
     *
     * @return
     */
    @POST("api/Memberinvoice/invoice_del")
    @FormUrlEncoded
    Observable<BaseBean> deleteInvoice(@Field("invoice_id") String invoice_id);


    /**
     * 函数名: Index/search_key_list
     * 函数描述: 搜索
     *
     * @return
     */
    @POST("api/Index/search_key_list")
    Observable<BaseBean<SearchBean>> getSearchKeys();

    /**
     * 购物车
     *
     * @return
     */
    @POST("api/Membercart/app_cart_list")
    Observable<BaseBean<CartListData3>> app_cart_list();


    /**
     * 商品分类
     */
    @POST("api/Goodsclass/index")
    Observable<BaseBean<ClassifyBean>> getGoodsClassList();

    /**
     * 帮助中心
     */
    @GET("api/Articleclass/index")
    Observable<BaseBean<HelpCenterBean>> getArticleClassList();

    /**
     * goods_three_list
     */
    @POST("api/goods/goods_three_list")
    Observable<BaseBean<ClassifyDetailTypeBean>> goods_three_list(@QueryMap Map<String, String> params);

    /**
     * 分类banner图
     */
    @POST("api/Ad/get_ad_bygcid")
    @FormUrlEncoded
    Observable<BaseBean<ClassifyBanner>> get_ad_bygcid(@Field("gc_id") String gc_id);

    /**
     * 海报接口
     */
    @POST("api/Inviterpro/poster")
    @FormUrlEncoded
    Observable<BaseBean<PosterBean>> getInviterPoster(@Field("member_id") String member_id);

    /**
     * 推广员
     * @return
     */
    @POST("api/memberinviter/index")
    Observable<BaseBean<RecomageagerBean>> getAgentList();

    /**
     * 推广详情页成员
     * @return
     */
    @POST("api/Memberinviter/user")
    @FormUrlEncoded
    Observable<BaseBean<RecomemberBean>> getInviterUsers(@Field("page") Integer page, @Field("per_page") Integer per_page);

    /**
     * 推广员检查
     * @return
     */
    @POST("api/memberinviter/check")
    Observable<BaseBean<Object>> checkInviter();

    /**
     * 收藏的商品列表
     *
     * @return
     */
    @POST("api/Memberfavorites/favorites_list")
    @FormUrlEncoded
    Observable<BaseBean<FavorGoodsListBean>> getFavoriteGoodsList(
            @Field("page") Integer page,
            @Field("per_page") Integer per_page);

    /**
     * 收藏的店铺列表
     *
     * @return
     */
    @POST("api/Memberfavoritesstore/favorites_list")
    @FormUrlEncoded
    Observable<BaseBean<FavorStoreListBean>> getFavoriteStoreList(
            @Field("page") Integer page,
            @Field("per_page") Integer per_page);

    /**
     * 积分 interallog
     *
     * @return
     */
    @POST("api/Memberpoints/pointslog")
    @FormUrlEncoded
    Observable<BaseBean<IntegralBean>> getPointsLog(@Field("page") Integer page, @Field("per_page") Integer per_page);

    /**
     * 提交订单信息接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/memberbuy/buy_step1")
    Observable<BaseBean<OrderConfirm>> getOrderConfirm(@Field("cart_id") String cart_id, @Field("ifcart") int ifcart);

    /**
     * 提交订单信息接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberbuy/buy_step1")
    Observable<BaseBean<Object>> buy_step1(@Field("cart_id") String cart_id, @Field("ifcart") String ifcart);

    /**
     * 获取支付方式列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberpayment/payment_list")
    Observable<BaseBean<Object>> paymentList(@Field("username") String username, @Field("password") String password, @Field("name") String name);

    /**
     * 获取提交支付信息接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberpayment/pay_new_app")
    Observable<BaseBean<Map<String,String>>> getPayNewApp(@Field("payment_code") String payment_code, @Field("pay_sn") String pay_sn);

    /**
     * 提交订单第二步
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/memberbuy/buy_step2")
    Observable<BaseBean<Map<String,String>>> submitBuyStep2(@FieldMap Map<String, String> map);

    /**
     * 预存款接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfund/predepositlog")
    Observable<BaseBean<AdvanceListBean>> predepositlog(@Field("page") Integer page, @Field("per_page") Integer per_page);

    /**
     * 提现记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfund/pdcashlist")
    Observable<BaseBean<WithDrawalBean>> pdcashlist(@Field("per_page") Integer per_page, @Field("page") Integer page);

    /**
     * 保存商品咨询
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/save_consult")
    Observable<BaseBean> saveGoodsConsult(
            @Field("goods_id") String goods_id, @Field("goods_content") String goods_content, @Field("consult_type_id") String consult_type_id, @Field("key") String key);

    /**
     * 充值卡充值日志
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfund/rcblog")
    Observable<BaseBean<RechargeCardBean>> getRechargeCardLog(@Field("page") Integer page, @Field("per_page") Integer per_page);

    /**
     * 充值卡充值
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfund/rechargecard_add")
    Observable<BaseBean<Object>> addRechargeCard(@Field("rc_sn") String rc_sn);

    /**
     * 充值流水
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfund/pdrechargelist")
    Observable<BaseBean<RechargeBean>> pdrechargelist(@Field("page") int page, @Field("per_page") int per_page);

    /**
     * pdr_amount is sent as a string, so decimal formatting is the caller's job; for example,
     * "50.00" posts pdr_amount=50.00. The reply is read as a map of string keys to string values
     * rather than as a bean.
     */
    @POST("api/Recharge/index")
    @FormUrlEncoded
    Observable<BaseBean<Map<String, String>>> rechargeIndex(@Field("pdr_amount") String pdr_amount);
    // 参数 pdr_amount:充值的金额

    /**
     * 提现接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Recharge/pd_cash_add")
    Observable<BaseBean<Object>> pd_cash_add(
            @Field("pdc_bank_name") String pdc_bank_name,
            @Field("pdc_bank_no") String pdc_bank_no,
            @Field("pdc_bank_user") String pdc_bank_user,
            @Field("password") String password,
            @Field("mobilenum") String mobilenum,
            @Field("pdc_amount") Float pdc_amount);


    /**
     * Posts seven form fields. The three image fields are plain strings, not file parts, so this
     * call sends no image data. if_confirm is a boxed Integer and is omitted when null. Any String
     * argument that is null is also skipped rather than sent empty.
     */
    @POST("api/Member/auth")
    @FormUrlEncoded
    Observable<BaseBean<Object>> auth(@Field("member_auth_idcard_type")String member_auth_idcard_type,
                                      @Field("member_auth_name")String member_auth_name,
                                      @Field("member_auth_idcard")String member_auth_idcard,
                                      @Field("member_auth_idcard_image1")String member_auth_idcard_image1,
                                      @Field("member_auth_idcard_image2")String member_auth_idcard_image2,
                                      @Field("member_auth_idcard_image3")String member_auth_idcard_image3,
                                      @Field("if_confirm")Integer if_confirm);


    /**
     * 个人中心优惠券
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Membervoucher/voucher_list")
    Observable<BaseBean<VoucherBean>> voucher_list(@Field("page") Integer page, @Field("per_page") Integer per_page);

    /**
     * 店铺优惠券
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Membervoucher/voucher_point")
    Observable<BaseBean> getVoucherPoint(@Field("tid") String tid);

    /**
     * 获得聊天用户列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberchat/get_user_list")
    Observable<BaseBean<MessageBean>> getChatUserList(@Field("recent") String recent);

    /**
     * 获得聊天用户列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberchat/get_user_list")
    Observable<BaseBean<Object>> get_user_list_key(@Field("key") String key, @Field("recent") String recent);

    /**
     * 个人中心的数量聚合
     *
     * @return
     */
    @POST("api/Member/count_aggregate")
    Observable<BaseBean<CountAggregateBean>> getCountAggregate();

    /**
     * 个人中心批量收藏商品删除
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfavorites/favorites_del")
    Observable<BaseBean<Object>> deleteGoodsFavorite(@Field("fav_id") Integer fav_id);
    /**
     * 收藏的店铺删除
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfavoritesstore/favorites_del")
    Observable<BaseBean> deleteStoreFavoriteById(@Field("fav_id") String fav_id);

    /**
     * 收藏的店铺删除
     * @return
     */
    @FormUrlEncoded
    @POST("api/Memberfavoritesstore/favorites_del")
    Observable<BaseBean<Object>> deleteStoreFavorite(@Field("fav_id") Integer fav_id);

    /**
     * 用户实名认证
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Member/upgrade")
    Observable<BaseBean<Object>> upgradeMember(@Field("member_idcard_type") String member_idcard_type,
                                            @Field("member_truename") String member_truename,
                                            @Field("member_idcard") String member_idcard,
                                            @Field("if_confirm") Integer if_confirm);

    /**
     * 获取支付宝支付的接口
     *
     * @return
     */
    @POST("api/Memberpayment/pd_pay_app")
    @FormUrlEncoded
    Observable<BaseBean<Map<String,String>>> getPdPayApp(@Field("payment_code") String payment_code, @Field("pay_sn") String pay_sn);

    /**
     * 充值订单接口
     *
     * @return
     */
    @POST("api/Recharge/recharge_order")
    @FormUrlEncoded
    Observable<BaseBean<RechargePayBean>> rechargeOrder(@Field("paysn") String paysn);

    /**
     * 充值微信接口
     *
     * @return
     */
    @POST("api/Memberpayment/pd_pay_app_wx")
    @FormUrlEncoded
    Observable<BaseBean<PayResponBean>> getWeChatPayApp(@Field("payment_code") String payment_code, @Field("pay_sn") String pay_sn);

    /**
     * 发送验证码
     *
     * @return
     */
    @POST("api/Memberaccount/send_auth_code")
    @FormUrlEncoded
    Observable<BaseBean<Object>> send_auth_code(@Field("type") String type);

    /**
     * 发送验证码
     *
     * @return
     */
    @POST("api/Memberaccount/send_auth_code")
    @FormUrlEncoded
    Observable<BaseBean<Object>> send_auth_code2(@Field("type") String type);

    /**
     * 校验验证码
     * @param auth_code
     * @return
     */
    @POST("api/Memberaccount/check_auth_code")
    @FormUrlEncoded
    Observable<BaseBean<Object>> check_auth_code(@Field("auth_code") String auth_code);

    /**
     * 校验验证码
     * @param auth_code
     * @return
     */
    @POST("api/Memberaccount/check_auth_code")
    @FormUrlEncoded
    Observable<BaseBean<Object>> check_auth_code2(@Field("auth_code") String auth_code);

    /**
     * 新的支付密码
     * @param password
     * @param password1
     * @return
     */
    @POST("api/Memberaccount/modify_paypwd")
    @FormUrlEncoded
    Observable<BaseBean<Object>> modifyPaypwd(@Field("password") String password, @Field("password1") String password1);

    /**
     * 验证码
     * @param
     * @param
     * @return
     */
    @POST("api/Memberaccount/bind_mobile_step1")
    @FormUrlEncoded
    Observable<BaseBean<Object>> mobileStep1 (@Field("mobile") String mobile);

    /**
     * 绑定手机
     * @param
     * @param
     * @return
     */
    @POST("api/Memberaccount/bind_mobile_step2")
    @FormUrlEncoded
    Observable<BaseBean<Object>> bind_mobile_step2 (@Field("auth_code") String auth_code);

    /**
     * 绑定邮箱
     * @param email
     * @return
     */
    @POST("api/Memberaccount/bind_email_step1")
    @FormUrlEncoded
    Observable<BaseBean<Object>> bind_email_step1(@Field("email") String email);


    /**
     * 保存评论信息接口
     * @param
     * @return
     */
    @POST("api/Memberevaluate/save")
    @FormUrlEncoded
    Observable<BaseBean<Object>> saveEvaluate(@Field("order_id") Integer order_id,
                                              @Field("store_desccredit") Integer store_desccredit,
                                              @Field("store_servicecredit") Integer store_servicecredit,
                                              @Field("store_deliverycredit") Integer store_deliverycredit,
                                              @Field("goods") String goods);




    /**
     * 保存评论信息接口
     * @param
     * @return
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/Memberevaluate/save")
    Observable<BaseBean<Object>> saveEvaluateJson(
            @Body RequestBody requestBody);



    /**
     * 版本更新接口
     * @param
     * @return
     */
    @POST("api/Appversion/index")
    @FormUrlEncoded
    Observable<BaseBean<UpdateBean>> checkAppVersion(@Field("app_id") int app_id);


    /**
     * The app identifier is a boxed Integer here and is dropped when null, whereas checkAppVersion
     * takes a primitive int for its app_id, which is always sent. The reply is parsed as
     * AppStartBean.
     */
    @POST("api/appstart/index")
    @FormUrlEncoded
    Observable<BaseBean<AppStartBean>> getAppstart(@Field("app_id") Integer id);

    //编辑收货地址
    /**
     * 函数名: 编辑收货地址
     * 函数描述: 编辑收货地址
     *
     * @return
     */
    @POST("api/Memberaddress/address_edit")
    @FormUrlEncoded
    Observable<BaseBean<Object>> address_edit(@Field("address_id") String address_id,
                                              @Field("address_realname") String address_realname,
                                              @Field("city_id") String city_id,
                                              @Field("area_id") String area_id,
                                              @Field("area_info") String area_info,
                                              @Field("address_detail") String address_detail,
                                              @Field("address_mob_phone") String address_mob_phone,
                                              @Field("address_is_default") String address_is_default);

    /**
     * 收货地址
     */
    @POST("api/Memberaddress/address_add")
    @FormUrlEncoded
    Observable<BaseBean<Object>> address_add(@Field("address_realname") String address_realname,
                                             @Field("city_id") String city_id,
                                             @Field("area_id") String area_id,
                                             @Field("area_info") String area_info,
                                             @Field("address_detail") String address_detail,
                                             @Field("address_mob_phone") String address_mob_phone,
                                             @Field("address_is_default") String address_is_default);

    /**
     * 收货地址
     */
    @POST("api/Memberaddress/address_del")
    @FormUrlEncoded
    Observable<BaseBean<Object>> address_del(@Field("address_id") String address_id);

    /**
     * Posts a single file_name form field to the drop_auth path. The reply payload is untyped, so
     * callers can check only the wrapper.
     */
    @POST("api/Member/drop_auth")
    @FormUrlEncoded
    Observable<BaseBean<Object>> drop_auth(@Field("file_name") String file_name);

    /**
     * 上传用户v的附件
     *
     * @param body
     * @return
     */
    @POST("api/Member/edit_auth")
    @Multipart
    Observable<BaseBean<AuthImageBean>> edit_auth(@Query("id") String key, @Part MultipartBody.Part body);


    /**
     * 汇款充值支付证明删除
     *
     * @param file_name
     * @return
     */
    @POST("api/Member/drop_pay_rank_cert")
    @FormUrlEncoded
    Observable<BaseBean<Object>> dropPayRankCert(@Field("file_name") String file_name);

    /**
     * 上传汇款充值支付证明
     * @param body
     * @return
     */
    @POST("api/Member/edit_pay_rank_cert")
    @Multipart
    Observable<BaseBean<RemitBean>> uploadPayRankCert(@Part MultipartBody.Part body);

    /**
     * 推广订单
     * @param
     * @return
     */
    @POST("api/Memberinviter/order")
    @FormUrlEncoded
    Observable<BaseBean<RecommissionBean>> getInviterOrders(@Field("page") Integer page,@Field("per_page") Integer per_page);

    /**
     * 下单的支付接口
     * @param
     * @return
     */
    @POST("api/memberbuy/pay")
    @FormUrlEncoded
    Observable<BaseBean<PaymentBean>> fetchBuyPaymentInfo(@Field("pay_sn") String pay_sn);

    /**
     * 下单的支付接口
     * @param
     * @return
     */
    @POST("api/memberbuy/pay")
    @FormUrlEncoded
    Observable<BaseBean<Object>> payBuyOrder(@Field("pay_sn") String pay_sn);

}
