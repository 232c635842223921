/*
 * Declares the server calls of the data layer. Each returns a Flowable of WJResponse that wraps a
 * typed payload, wraps a WJListResponse for listed data, or is left raw where no payload type is
 * given. RetrofitHelper implements it by forwarding each call to WJApis, and it adds the saved
 * token for four calls that take no arguments.
 */
package com.syrivia.wuji.data.remote;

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

/**
 * {@link RetrofitHelper} 抽象接口
 */

public interface HttpHelper {

    Flowable<WJResponse<LoginInfoBean>> login(String phone, String password);

    Flowable<WJResponse<LoginInfoBean>> register(String phone, String password, String code);

    /**
     * Returns a raw WJResponse with no payload type declared, so any data it carries is untyped
     * for the caller.
     */
    Flowable<WJResponse> fetchCode(String phone);

    /**
     * Three overloads share the name fetchProductList: one takes a keyword, one takes no filter,
     * and one takes a keyword plus an area. Each maps to its own service method.
     */
    Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(String keyword);

    Flowable<WJResponse> postDeleteAddress(String addressId);

    Flowable<WJResponse> postTopAddress(String addressId);

    Flowable<WJResponse<AddressBean>> postUpdateAddress(AddressBean addressBean);

    Flowable<WJResponse<AddressBean>> postNewAddAddress(AddressBean addressBean);

    /**
     * page and pageSize are passed as Strings, unlike the int ids used elsewhere. The news,
     * message and order lists follow the same pattern.
     */
    Flowable<WJResponse<WJListResponse<AddressBean>>> fetchAddressList(String page, String pageSize);

    Flowable<WJResponse> postChargeCard(String snPass);

    Flowable<WJResponse<WJListResponse<NewsBean>>> fetchNewsList(String page, String pageSize);

    Flowable<WJResponse> postNewsRead(int newsId);

    /**
     * isRead is an int flag that is passed unchanged to the service.
     */
    Flowable<WJResponse<WJListResponse<MessageBean>>> fetchMessageList(String page, String pageSize, int isRead);

    Flowable<WJResponse> postMessageRead(int messageID);

    Flowable<WJResponse<LoginInfoBean>> postUpdateUserName(String nickName);

    Flowable<WJResponse<LoginInfoBean>> postUpdateCompany(String company);

    Flowable<WJResponse> postFeedback(String content, int type, String phone);

    Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList();

    Flowable<WJResponse<CountBean>> fetchIndexCount();

    Flowable<WJResponse<MineBean>> fetchMineData();

    Flowable<WJResponse> postAddToCart(int productId, int amount);

    Flowable<WJResponse<WJListResponse<CartBean>>> fetchCartList();

    Flowable<WJResponse> postUpdateCart(int cartId, int amount);

    Flowable<WJResponse> postRemoveFromCart(int cartId);

    /**
     * Takes only the delivery address. The cart contents are not among the arguments.
     */
    Flowable<WJResponse> postCartPay(AddressBean addressBean);

    Flowable<WJResponse<WJListResponse<OrderBean>>> fetchOrderList(String page, String page_size);

    Flowable<WJResponse> postUpdateOrderAddress(int orderId, AddressBean addressBean);

    Flowable<WJResponse> postDeleteOrder(int orderId);

    Flowable<WJResponse> postRepayOrder(int orderId);

    Flowable<WJResponse> postSignForOrder(int orderId);

    Flowable<WJResponse<LoginInfoBean>> postChangePwd(String phone, String password, String code);

    /**
     * Takes no arguments because the implementation supplies the stored login token itself.
     */
    Flowable<WJResponse<LoginInfoBean>> fetchUserInfo();

    Flowable<WJResponse<VersionInfoBean>> fetchVersionInfo(String platform);

    Flowable<WJResponse<ProductBean>> fetchProductH5Url(String id);

    /**
     * The argument order differs from postCreateWithProduct: the address comes first here and last
     * there, so check call sites when swapping between them.
     */
    Flowable<WJResponse> postPayProduct(AddressBean addressBean, int productId, int amount);

    Flowable<WJResponse<OrderBean>> postCreateWithProduct(int productId, int amount, AddressBean addressBean);

    Flowable<WJResponse<OrderBean>> postCreateWithCart(AddressBean addressBean);

    Flowable<WJResponse<OrderBean>> fetchOrderInfo(int orderId);

    /**
     * postPay and postPayWithWechat take identical arguments. They differ only in the parsed
     * result type: PayResultBean versus WetchatPayResultBean.
     */
    Flowable<WJResponse<PayResultBean>> postPay(int orderId, String format, int payType);

    Flowable<WJResponse<WetchatPayResultBean>> postPayWithWechat(int orderId, String format, int payType);

    Flowable<WJResponse<WJListResponse<ProductBean>>> fetchProductList(String keyword, String area);

    /**
     * Area names come back as a WJListResponse of plain Strings.
     */
    Flowable<WJResponse<WJListResponse<String>>> fetchAreaList();
}
