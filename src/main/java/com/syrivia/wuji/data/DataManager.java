/*
 * Single data entry point that implements both PrefsHelper and HttpHelper by handing each call to
 * one of the two helpers given to its constructor. Every method forwards its arguments unchanged
 * and returns the helper's result as is, so no threading, caching, retry or error mapping happens
 * here; whoever subscribes to a returned Flowable decides that. The opened flag, token and user
 * info go through the PrefsHelper, and each network request goes through the HttpHelper. The two
 * helpers are the only state and are never reassigned after construction.
 */
package com.syrivia.wuji.data;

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
import com.syrivia.wuji.data.prefs.PrefsHelper;
import com.syrivia.wuji.data.remote.HttpHelper;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;

import io.reactivex.Flowable;

/**
 * 所有的数据请求走这里，映射到PrefsHelper/HttpHelper
 */

public class DataManager implements PrefsHelper, HttpHelper {


    /**
     * Receives the six preference calls for the opened flag, token and user info.
     */
    private PrefsHelper mPrefsHelper;

    /**
     * Receives every network call; the class never talks to the network itself.
     */
    private HttpHelper mHttpHelper;

    /**
     * Neither helper is checked for null, so a null argument fails with a NullPointerException
     * only when a method that uses it is first called.
     */
    public DataManager(PrefsHelper prefsHelper, HttpHelper httpHelper) {
        mPrefsHelper = prefsHelper;
        mHttpHelper = httpHelper;
    }

    /**
     * 实现PrefsHelper方法
     */
    @Override
    public void setHasOpened(boolean value) {
        mPrefsHelper.setHasOpened(value);
    }

    /**
     * Reads back the flag written by setHasOpened; its value before any write is decided by the
     * PrefsHelper.
     */
    @Override
    public boolean hasOpened() {
        return mPrefsHelper.hasOpened();
    }

    @Override
    public void setToken(String value) {
        mPrefsHelper.setToken(value);
    }

    @Override
    public String getToken() {
        return mPrefsHelper.getToken();
    }

    /**
     * Stores user info as a String, yet getUserInfo returns a LoginInfoBean.UserBean, so any
     * parsing between the two lives in the PrefsHelper.
     */
    @Override
    public void setUserInfo(String value) {
        mPrefsHelper.setUserInfo(value);
    }

    @Override
    public LoginInfoBean.UserBean getUserInfo() {
        return mPrefsHelper.getUserInfo();
    }

    /**
     * 各种网络请求接口
     */
    @Override
    public Flowable<WJResponse<LoginInfoBean>> login(String phone, String password) {
        // The returned Flowable is the helper's own; no scheduler or error handling is added here
        // or in any other method of this class.
        return mHttpHelper.login(phone,password);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> register(String phone, String password, String code) {
        return mHttpHelper.register(phone,password,code);
    }

    /**
     * Returns a raw WJResponse with no type argument, like the delete, mark-read, cart and order
     * actions below, so callers receive no typed body.
     */
    @Override
    public Flowable<WJResponse> fetchCode(String phone) {
        return mHttpHelper.fetchCode(phone);
    }

    /**
     * One of three fetchProductList overloads (no arguments, keyword, or keyword plus area); each
     * forwards to the helper overload with the same parameters.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(String key_word) {
        return mHttpHelper.fetchProductList(key_word);
    }

    /**
     * Address ids travel as Strings, whereas cart, order, news and message ids are ints.
     */
    @Override
    public Flowable<WJResponse> postDeleteAddress(String addressID) {
        return mHttpHelper.postDeleteAddress(addressID);
    }

    @Override
    public Flowable<WJResponse> postTopAddress(String addressID) {
        return mHttpHelper.postTopAddress(addressID);
    }

    /**
     * Update and add send the whole AddressBean and get an AddressBean back, so the caller can use
     * the address as the helper returns it.
     */
    @Override
    public Flowable<WJResponse<AddressBean>> postUpdateAddress(AddressBean addressBean) {
        return mHttpHelper.postUpdateAddress(addressBean);
    }

    @Override
    public Flowable<WJResponse<AddressBean>> postNewAddAddress(AddressBean addressBean) {
        return mHttpHelper.postNewAddAddress(addressBean);
    }

    /**
     * page and page_size are Strings passed through unchanged; news, messages and orders use the
     * same pair, and no default page size is applied here.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<AddressBean>>> fetchAddressList(String page, String page_size) {
        return mHttpHelper.fetchAddressList(page,page_size);
    }

    /**
     * snPass is forwarded unchanged, the same single string that FreecaContract's charge takes.
     */
    @Override
    public Flowable<WJResponse> postChargeCard(String snPass) {
        return mHttpHelper.postChargeCard(snPass);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<NewsBean>>> fetchNewsList(String page, String page_size) {
        return mHttpHelper.fetchNewsList(page,page_size);
    }

    @Override
    public Flowable<WJResponse> postNewsRead(int newsID) {
        return mHttpHelper.postNewsRead(newsID);
    }

    /**
     * Adds an int messageStatus to the usual paging pair and forwards all three in the same order.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<MessageBean>>> fetchMessageList(String page,
                                                                              String page_size,
                                                                              int messageStatus) {
        return mHttpHelper.fetchMessageList(page,page_size,messageStatus);
    }

    @Override
    public Flowable<WJResponse> postMessageRead(int messageID) {
        return mHttpHelper.postMessageRead(messageID);
    }

    /**
     * Name and company updates answer with a LoginInfoBean, so the caller can refresh stored user
     * info from the response rather than from its input.
     */
    @Override
    public Flowable<WJResponse<LoginInfoBean>> postUpdateUserName(String nickName) {
        return mHttpHelper.postUpdateUserName(nickName);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> postUpdateCompany(String company) {
        return mHttpHelper.postUpdateCompany(company);
    }

    /**
     * Feedback takes content, an int type and a phone in the same order as FeedbackContract's
     * commitFeedback.
     */
    @Override
    public Flowable<WJResponse> postFeedback(String content, int type, String phone) {
        return mHttpHelper.postFeedback(content,type,phone);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList() {
        return mHttpHelper.fetchProductList();
    }

    @Override
    public Flowable<WJResponse<CountBean>> fetchIndexCount() {
        return mHttpHelper.fetchIndexCount();
    }

    @Override
    public Flowable<WJResponse<MineBean>> fetchMineData() {
        return mHttpHelper.fetchMineData();
    }

    @Override
    public Flowable<WJResponse> postAddToCart(int productID, int amount) {
        return mHttpHelper.postAddToCart(productID,amount);
    }

    /**
     * The cart list comes wrapped in WJListResponse like the paged lists, though this call takes
     * no paging arguments.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<CartBean>>> fetchCartList() {
        return mHttpHelper.fetchCartList();
    }

    @Override
    public Flowable<WJResponse> postUpdateCart(int cartID, int amount) {
        return mHttpHelper.postUpdateCart(cartID,amount);
    }

    @Override
    public Flowable<WJResponse> postRemoveFromCart(int cartID) {
        return mHttpHelper.postRemoveFromCart(cartID);
    }

    /**
     * postCartPay and postCreateWithCart both take only an AddressBean, so no cart contents are
     * passed from this side.
     */
    @Override
    public Flowable<WJResponse> postCartPay(AddressBean addressBean) {
        return mHttpHelper.postCartPay(addressBean);
    }

    /**
     * Orders are paged but take no status filter here, unlike OrderManageContract's
     * fetchOrderList, which has an orderStatus.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<OrderBean>>> fetchOrderList(String page,
                                                                          String page_size) {
        return mHttpHelper.fetchOrderList(page,page_size);
    }

    @Override
    public Flowable<WJResponse> postUpdateOrderAddress(int orderID, AddressBean addressBean) {
        return mHttpHelper.postUpdateOrderAddress(orderID,addressBean);
    }

    @Override
    public Flowable<WJResponse> postDeleteOrder(int orderID) {
        return mHttpHelper.postDeleteOrder(orderID);
    }

    @Override
    public Flowable<WJResponse> postRepayOrder(int orderID) {
        return mHttpHelper.postRepayOrder(orderID);
    }

    @Override
    public Flowable<WJResponse> postSignForOrder(int orderID) {
        return mHttpHelper.postSignForOrder(orderID);
    }

    /**
     * Password reset returns a LoginInfoBean, the same type as login and register.
     */
    @Override
    public Flowable<WJResponse<LoginInfoBean>> postChangePwd(String phone,
                                                             String password,
                                                             String smsCode) {
        return mHttpHelper.postChangePwd(phone,password,smsCode);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> fetchUserInfo() {
        return mHttpHelper.fetchUserInfo();
    }

    @Override
    public Flowable<WJResponse<VersionInfoBean>> fetchVersionInfo(String platform) {
        return mHttpHelper.fetchVersionInfo(platform);
    }

    @Override
    public Flowable<WJResponse<ProductBean>> fetchProductH5Url(String productID) {
        return mHttpHelper.fetchProductH5Url(productID);
    }

    /**
     * Argument order differs from postCreateWithProduct: the address comes first here and last
     * there, so moving a caller between the two needs care.
     */
    @Override
    public Flowable<WJResponse> postPayProduct(AddressBean addressBean,
                                               int productID,
                                               int amount) {
        return mHttpHelper.postPayProduct(addressBean,productID,amount);
    }

    @Override
    public Flowable<WJResponse<OrderBean>> postCreateWithProduct(int productID,
                                                                 int amount,
                                                                 AddressBean addressBean) {
        return mHttpHelper.postCreateWithProduct(productID,amount,addressBean);
    }

    @Override
    public Flowable<WJResponse<OrderBean>> postCreateWithCart(AddressBean addressBean) {
        return mHttpHelper.postCreateWithCart(addressBean);
    }

    @Override
    public Flowable<WJResponse<OrderBean>> fetchOrderInfo(int orderID) {
        return mHttpHelper.fetchOrderInfo(orderID);
    }

    /**
     * The same orderID, format and payType are passed to both pay calls. Only the result type
     * differs: a PayResultBean here and a WetchatPayResultBean for WeChat.
     */
    @Override
    public Flowable<WJResponse<PayResultBean>> postPay(int orderID,
                                                       String format,
                                                       int payType) {
        return mHttpHelper.postPay(orderID,format,payType);
    }

    @Override
    public Flowable<WJResponse<WetchatPayResultBean>> postPayWithWechat(int orderID,
                                                                        String format,
                                                                        int payType) {
        return mHttpHelper.postPayWithWechat(orderID,format,payType);
    }

    /**
     * Keyword and area both go as Strings; whether empty values mean no filter is left to the
     * helper.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(String keyWord,
                                                                              String area) {
        return mHttpHelper.fetchProductList(keyWord,area);
    }

    /**
     * Areas come back as plain Strings in a WJListResponse, matching the List<String> that
     * SearchContract's showAreaList takes.
     */
    @Override
    public Flowable<WJResponse<WJListResponse<String>>> fetchAreaList() {
        return mHttpHelper.fetchAreaList();
    }

}
