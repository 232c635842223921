/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with each method turning one server
 * call into an RxJava Flowable that emits the decoded reply wrapped in WJResponse. Most calls are
 * form-encoded POSTs that send @Field values or a whole @FieldMap as the body. The product list,
 * area list and product info calls are GETs that carry their arguments as @Query parameters. List
 * endpoints wrap their items in WJListResponse inside WJResponse. Methods that declare a raw
 * WJResponse leave the payload untyped, so callers get only the wrapper.
 */
package com.syrivia.wuji.data.remote.api;

import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.CartBean;
import com.syrivia.wuji.data.bean.CountBean;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.data.bean.MessageBean;
import com.syrivia.wuji.data.bean.MineBean;
import com.syrivia.wuji.data.bean.NewsBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.bean.PayResultBean;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.data.bean.VersionInfoBean;
import com.syrivia.wuji.data.bean.WetchatPayResultBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WJApis {

    String HOST = "https://api.store.example/";

    /** 返回统计数据*/
    @FormUrlEncoded
    @POST("/index/count")
    Flowable<WJResponse<CountBean>> fetchIndexCount(@Field("token") String token);

    /** 我的 的数据 */
    @FormUrlEncoded
    @POST("/index/center")
    Flowable<WJResponse<MineBean>> fetchMineData(@Field("token") String token);

    /** 验证码  */
    @FormUrlEncoded
    @POST("/user/send-check-sms")
    Flowable<WJResponse> fetchCode(@Field("phone") String phone);

    /** 注册 */
    @FormUrlEncoded
    @POST("/user/register")
    Flowable<WJResponse<LoginInfoBean>> fetchRegister(@Field("phone") String phone,
                                                      @Field("password") String psw,
                                                      @Field("code") String code);

    /** 忘记密码 */
    @FormUrlEncoded
    @POST("/user/change-pwd")
    Flowable<WJResponse<LoginInfoBean>> postChangePwd(@Field("phone") String phone,
                                                        @Field("password") String psw,
                                                        @Field("code") String code);

    /** 登录 */
    @FormUrlEncoded
    @POST("/user/login")
    Flowable<WJResponse<LoginInfoBean>> fetchLoginInfo(@Field("phone") String phone,
                                                       @Field("password") String psw);

    /** 获取用户信息数据 */
    @FormUrlEncoded
    @POST("/user/info")
    Flowable<WJResponse<LoginInfoBean>> fetchUserInfo(@Field("token") String token);

    /** 修改单位 */
    @FormUrlEncoded
    @POST("/user/update-user")
    Flowable<WJResponse<LoginInfoBean>> postUpdateCompany(@Field("company") String company);

    /** 修改用户名 */
    @FormUrlEncoded
    @POST("/user/update-user")
    Flowable<WJResponse<LoginInfoBean>> postUpdateUserName(@Field("nickname") String nickname);

    /** SN授权 列表*/
    @FormUrlEncoded
    @POST("/card/list")
    Flowable<WJResponse> fetchSnPassList(
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    /** SN授权使用列表 */
    @FormUrlEncoded
    @POST("/card/use-log")
    Flowable<WJResponse> fetchSnPassUsageList(
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    /** 消息 列表*/
    @FormUrlEncoded
    @POST("/message/list")
    Flowable<WJResponse<WJListResponse<MessageBean>>> fetchMessageList(
            @Field("page") String page, //当前页
            @Field("page_size") String pageSize, //分页大小
            @Field("is_read") int isRead //是否已读
    );

    /** 行业资讯_ 列表*/
    @FormUrlEncoded
    @POST("/news/list")
    Flowable<WJResponse<WJListResponse<NewsBean>>> fetchNewsList(
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    /** 行业资讯 详情*/
    @FormUrlEncoded
    @POST("/news/info")
    Flowable<WJResponse<NewsBean>> fetchNewsDetail(@Field("id") String id);

    /** 提交反馈*/
    @FormUrlEncoded
    @POST("/feedback/add")
    Flowable<WJResponse> postFeedback(@Field("content") String content,
                                      @Field("type") int type,
                                      @Field("phone") String phone);

    /** 标记消息为已读*/
    @FormUrlEncoded
    @POST("/message/read")
    Flowable<WJResponse> postMessageRead(@Field("message_id") int id);

    /** 标记行业资讯为已读*/
    @FormUrlEncoded
    @POST("/news/read")
    Flowable<WJResponse> postNewsRead(@Field("news_id") int id);

    /** 添加評論*/
    @FormUrlEncoded
    @POST("/comment/add")
    Flowable<WJResponse> postAddComment(@Field("content") String content,
                                        @Field("type") int type,
                                        @Field("relation_id") int relationId);

    /** 添加回復評論*/
    @FormUrlEncoded
    @POST("/comment/reply-add")
    Flowable<WJResponse> postAddReply(@Field("content") String content,
                                        @Field("comment_id") int comment_id,
                                        @Field("to_id") int toId);

    /** 删除評論*/
    @FormUrlEncoded
    @POST("/comment/remove")
    Flowable<WJResponse> postDeleteComment(@Field("comment_id") String comment_id);

    /** 删除回复*/
    @FormUrlEncoded
    @POST("/comment/reply-remove")
    Flowable<WJResponse> postDeleteReply(@Field("comment_id") String comment_id);

    /** 地址 列表*/
    @FormUrlEncoded
    @POST("/address/list")
    Flowable<WJResponse<WJListResponse<AddressBean>>> fetchAddressList(@Field("page") String page,
                                                                       @Field("page_size") String size);

    /** 地址 添加*/
    @FormUrlEncoded
    @POST("/address/add")
    Flowable<WJResponse<AddressBean>> postNewAddAddress(@FieldMap HashMap<String, Object> params);

    /** 地址 删除*/
    @FormUrlEncoded
    @POST("/address/remove")
    Flowable<WJResponse> postDeleteAddress(@Field("address_id") String id);

    /** 地址 修改*/
    @FormUrlEncoded
    @POST("/address/update")
    Flowable<WJResponse<AddressBean>> postUpdateAddress(@FieldMap HashMap<String, Object> params);

    /** 地址 置顶*/
    @FormUrlEncoded
    @POST("/address/top")
    Flowable<WJResponse> postTopAddress(@Field("address_id") String id);


    /** 获取版本信息 */
    @FormUrlEncoded
    @POST("/version/index")
    Flowable<WJResponse<VersionInfoBean>> fetchVersionInfo(@Field("platform") String platform);


    /** 购物车 添加*/
    @FormUrlEncoded
    @POST("/product/add-to-cart")
    Flowable<WJResponse> postAddToCart(@Field("product_id") int id,
                                       @Field("amount") int amount);

    /** 购物车 列表*/
    @FormUrlEncoded
    @POST("/product/cart-list")
    Flowable<WJResponse<WJListResponse<CartBean>>> fetchCartList(@Field("token") String token);

    /** 购物车 删除*/
    @FormUrlEncoded
    @POST("/product/remove-form-cart")
    Flowable<WJResponse> postRemoveFromCart(@Field("cart_id") int id);

    /** 购物车 修改 */
    @FormUrlEncoded
    @POST("/product/update-cart")
    Flowable<WJResponse> postUpdateCart(@Field("cart_id") int id,
                                        @Field("amount") int amount);

    /** 购物车 付款*/
    @FormUrlEncoded
    @POST("/product/cart-pay")
    Flowable<WJResponse> postCartPay(@FieldMap Map<String, Object> params);


    /** 商城 产品 列表*/
    @GET("product/list")
    Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList();
    /** 商城 模糊搜索 产品 列表*/
    @GET("product/list")
    Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(@Query("keyword") String keyword);
    /** 商城 地区,搜索 产品 列表*/
    @GET("product/list")
    Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(@Query("keyword") String keyword,
                                                                       @Query("area") String area);

    /** 商城 地区 列表*/
    @GET("/product/area-list")
    Flowable<WJResponse<WJListResponse<String>>> fetchAreaList();
    /** 商城 产品 h5  URL*/
    @GET("/product/info")
    Flowable<WJResponse<ProductBean>> fetchProductH5Url(@Query("id") String id);

    /** 订单 列表*/
    @FormUrlEncoded
    @POST("/order/list")
    Flowable<WJResponse<WJListResponse<OrderBean>>> fetchOrderList(@Field("page") String page,
                                                                   @Field("page_size") String size);

    /** 订单 详情*/
    @FormUrlEncoded
    @POST("/order/info")
    Flowable<WJResponse<OrderBean>> fetchOrderInfo(@Field("order_id") int order_id);
    /** 购物车 创建 订单*/
    @FormUrlEncoded
    @POST("/order/create-with-cart")
    Flowable<WJResponse<OrderBean>> postCreateWithCart(@FieldMap HashMap<String, Object> params);
    /** 订单 付款*/
    @FormUrlEncoded
    @POST("/pay")
    Flowable<WJResponse<PayResultBean>> postPay(@Field("order_id") int order_id,
                                                @Field("format") String format,
                                                @Field("pay_type") int pay_type
    );
    /** 微信 订单 付款*/
    @FormUrlEncoded
    @POST("/pay")
    Flowable<WJResponse<WetchatPayResultBean>> postPayWithWechat(@Field("order_id") int order_id,
                                                @Field("format") String format,
                                                @Field("pay_type") int pay_type
    );
    /** 订单 修改地址*/
    @FormUrlEncoded
    @POST("/order/update")
    Flowable<WJResponse> postUpdateOrderAddress(@FieldMap Map<String, Object> params);
    /** 订单 删除*/
    @FormUrlEncoded
    @POST("/order/delete")
    Flowable<WJResponse> postDeleteOrder(@Field("order_id") int order_id);
    /** 确认签收*/
    @FormUrlEncoded
    @POST("/order/sign-for")
    Flowable<WJResponse> postSignForOrder(@Field("order_id") int order_id);
    /** 重新付款*/
    @FormUrlEncoded
    @POST("/order/re-pay")
    Flowable<WJResponse> postRepayOrder(@Field("order_id") int order_id);

    /** 商城 产品 创建 订单*/
    @FormUrlEncoded
    @POST("/order/create-with-product")
    Flowable<WJResponse<OrderBean>> postCreateWithProduct(@FieldMap HashMap<String, Object> params);

    /** 商城 产品订单 付款*/
    @FormUrlEncoded
    @POST("/product/product-pay")
    Flowable<WJResponse> postPayProduct(@FieldMap HashMap<String, Object> params);

    /** 使用充值卡 充值*/
    @FormUrlEncoded
    @POST("/card/use-card")
    Flowable<WJResponse> postChargeCard(@Field("sn_pass") String sn_pass);
}
