/*
 * Implements HttpHelper by forwarding each call to the injected WJApis service and returning its
 * Flowable unchanged. Most methods pass their arguments straight through. The methods that take an
 * AddressBean first copy selected fields into a HashMap under snake_case keys. Four methods read
 * the saved login token from preferences and pass it along: index count, mine data, cart list and
 * user info. The only state is the service reference set by the constructor.
 */
package com.syrivia.wuji.data.remote;

import android.text.TextUtils;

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
import com.syrivia.wuji.data.prefs.ImplPrefsHelper;
import com.syrivia.wuji.data.remote.api.WJApis;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Retrofit辅助类 .
 */

public class RetrofitHelper implements HttpHelper {

    /**
     * Assigned once in the constructor and never reassigned; every method delegates to it.
     */
    private WJApis mWJApisService;

    /**
     * Built through RetrofitHelper_Factory, which obtains the WJApis from a Provider.
     */
    @Inject
    public RetrofitHelper(WJApis wjApis) {
        this.mWJApisService = wjApis;
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> login(String phone, String password) {
        // The service-side method is named fetchLoginInfo, so the names differ across the two
        // layers.
        return mWJApisService.fetchLoginInfo(phone, password);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> register(String phone, String password, String code) {
        return mWJApisService.fetchRegister(phone, password, code);
    }

    @Override
    public Flowable<WJResponse> fetchCode(String phone) {
        return mWJApisService.fetchCode(phone);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(String keyword) {
        return mWJApisService.fetchProductList(keyword);
    }

    @Override
    public Flowable<WJResponse> postDeleteAddress(String addressId) {
        return mWJApisService.postDeleteAddress(addressId);
    }

    @Override
    public Flowable<WJResponse> postTopAddress(String addressId) {
        return mWJApisService.postTopAddress(addressId);
    }

    @Override
    public Flowable<WJResponse<AddressBean>> postUpdateAddress(AddressBean addressBean) {
        // addressBean must be non-null here and in every address method below, or the first getter
        // throws NullPointerException. This map has nine keys: address_id to select the record,
        // then type, tag, the four location parts, and the receiver under username and
        // phone_receive.
        HashMap<String, Object> map = new HashMap<>();
        map.put("address_id", addressBean.getId());
        map.put("type", addressBean.getType());
        map.put("tag", addressBean.getTag());
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());

        return mWJApisService.postUpdateAddress(map);
    }

    @Override
    public Flowable<WJResponse<AddressBean>> postNewAddAddress(AddressBean addressBean) {
        // Uses the same keys as postUpdateAddress minus address_id, which gives eight entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", addressBean.getType());
        // A null or empty tag is replaced by an empty string, so the tag value is never null. For
        // example, getTag() returning null puts an empty string under tag.
        map.put("tag", !TextUtils.isEmpty(addressBean.getTag()) ? addressBean.getTag() : "");
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());

        return mWJApisService.postNewAddAddress(map);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<AddressBean>>> fetchAddressList(String page, String pageSize) {
        return mWJApisService.fetchAddressList(page, pageSize);
    }

    @Override
    public Flowable<WJResponse> postChargeCard(String snPass) {
        return mWJApisService.postChargeCard(snPass);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<NewsBean>>> fetchNewsList(String page, String pageSize) {
        return mWJApisService.fetchNewsList(page, pageSize);
    }

    @Override
    public Flowable<WJResponse> postNewsRead(int newsId) {
        return mWJApisService.postNewsRead(newsId);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<MessageBean>>> fetchMessageList(String page, String pageSize, int isRead) {
        return mWJApisService.fetchMessageList(page, pageSize, isRead);
    }

    @Override
    public Flowable<WJResponse> postMessageRead(int messageID) {
        return mWJApisService.postMessageRead(messageID);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> postUpdateUserName(String nickName) {
        return mWJApisService.postUpdateUserName(nickName);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> postUpdateCompany(String company) {
        return mWJApisService.postUpdateCompany(company);
    }

    @Override
    public Flowable<WJResponse> postFeedback(String content, int type, String phone) {
        return mWJApisService.postFeedback(content, type, phone);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList() {
        return mWJApisService.fetchProductList();
    }

    @Override
    public Flowable<WJResponse<CountBean>> fetchIndexCount() {
        // A new ImplPrefsHelper reads the token when this method is called, because Java evaluates
        // the argument then. A token saved after the call but before subscription is not picked up
        // by this Flowable.
        return mWJApisService.fetchIndexCount(new ImplPrefsHelper().getToken());
    }

    @Override
    public Flowable<WJResponse<MineBean>> fetchMineData() {
        // Uses the same call-time token lookup as fetchIndexCount.
        return mWJApisService.fetchMineData(new ImplPrefsHelper().getToken());
    }

    @Override
    public Flowable<WJResponse> postAddToCart(int productId, int amount) {
        // productId and amount pass through as ints. No token is added here, unlike fetchCartList.
        return mWJApisService.postAddToCart(productId, amount);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<CartBean>>> fetchCartList() {
        // Uses the same call-time token lookup as fetchIndexCount.
        return mWJApisService.fetchCartList(new ImplPrefsHelper().getToken());
    }

    @Override
    public Flowable<WJResponse> postUpdateCart(int cartId, int amount) {
        return mWJApisService.postUpdateCart(cartId, amount);
    }

    @Override
    public Flowable<WJResponse> postRemoveFromCart(int cartId) {
        return mWJApisService.postRemoveFromCart(cartId);
    }

    @Override
    public Flowable<WJResponse> postCartPay(AddressBean addressBean) {
        // Sends six keys: the four location parts plus username and phone_receive. type, tag and
        // address_id are not sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());

        return mWJApisService.postCartPay(map);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<OrderBean>>> fetchOrderList(String page, String page_size) {
        return mWJApisService.fetchOrderList(page, page_size);
    }

    @Override
    public Flowable<WJResponse> postUpdateOrderAddress(int orderId, AddressBean addressBean) {
        HashMap<String, Object> map = new HashMap<>();
        // order_id selects the order, and the rest is the same six-key address block as
        // postCartPay, giving seven entries in all.
        map.put("order_id", orderId);
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());
        return mWJApisService.postUpdateOrderAddress(map);
    }

    @Override
    public Flowable<WJResponse> postDeleteOrder(int orderId) {
        return mWJApisService.postDeleteOrder(orderId);
    }

    @Override
    public Flowable<WJResponse> postRepayOrder(int orderId) {
        return mWJApisService.postRepayOrder(orderId);
    }

    @Override
    public Flowable<WJResponse> postSignForOrder(int orderId) {
        return mWJApisService.postSignForOrder(orderId);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> postChangePwd(String phone, String password, String code) {
        // Takes the same three arguments in the same order as register, and also yields a
        // LoginInfoBean.
        return mWJApisService.postChangePwd(phone, password, code);
    }

    @Override
    public Flowable<WJResponse<LoginInfoBean>> fetchUserInfo() {
        // Uses the same call-time token lookup as fetchIndexCount.
        return mWJApisService.fetchUserInfo(new ImplPrefsHelper().getToken());
    }

    @Override
    public Flowable<WJResponse<VersionInfoBean>> fetchVersionInfo(String platform) {
        return mWJApisService.fetchVersionInfo(platform);
    }

    @Override
    public Flowable<WJResponse<ProductBean>> fetchProductH5Url(String id) {
        // id is a String here, while product ids are ints in the cart and order calls.
        return mWJApisService.fetchProductH5Url(id);
    }

    @Override
    public Flowable<WJResponse> postPayProduct(AddressBean addressBean, int productId, int amount) {
        // product_id and amount sit beside the six address keys, giving eight entries. For
        // example, (addr, 12, 3) sends product_id=12 and amount=3 plus the address.
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("amount", amount);
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());

        return mWJApisService.postPayProduct(map);
    }

    @Override
    public Flowable<WJResponse<OrderBean>> postCreateWithProduct(int productId, int amount, AddressBean addressBean) {
        // Builds the same eight-entry map as postPayProduct, but takes productId and amount first
        // and parses the reply as an OrderBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("amount", amount);
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());

        return mWJApisService.postCreateWithProduct(map);
    }

    @Override
    public Flowable<WJResponse<OrderBean>> postCreateWithCart(AddressBean addressBean) {
        // Sends the same six-key address block as postCartPay, but the reply is parsed as an
        // OrderBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("prov", addressBean.getProv());
        map.put("city", addressBean.getCity());
        map.put("county", addressBean.getCounty());
        map.put("street", addressBean.getStreet());
        map.put("username", addressBean.getNameReceiver());
        map.put("phone_receive", addressBean.getPhoneReceiver());

        return mWJApisService.postCreateWithCart(map);
    }

    @Override
    public Flowable<WJResponse<OrderBean>> fetchOrderInfo(int orderId) {
        return mWJApisService.fetchOrderInfo(orderId);
    }

    @Override
    public Flowable<WJResponse<PayResultBean>> postPay(int orderId, String format, int payType) {
        // The arguments pass through unchanged. Only the parsed result type differs from
        // postPayWithWechat.
        return mWJApisService.postPay(orderId, format, payType);
    }

    @Override
    public Flowable<WJResponse<WetchatPayResultBean>> postPayWithWechat(int orderId, String format, int payType) {
        return mWJApisService.postPayWithWechat(orderId, format, payType);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(String keyword, String area) {
        // The keyword-plus-area overload. The keyword-only and no-argument versions call separate
        // service methods.
        return mWJApisService.fetchProductList(keyword, area);
    }

    @Override
    public Flowable<WJResponse<WJListResponse<String>>> fetchAreaList() {
        return mWJApisService.fetchAreaList();
    }
}
