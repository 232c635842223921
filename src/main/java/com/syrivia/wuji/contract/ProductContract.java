/*
 * Product detail contract. The presenter fetches the product's H5 page by a String id, addresses
 * by an int type and the cart count. It also adds to the cart or creates an order from an int
 * product id, amount and address. The view loads the page from a ProductBean and shows one address
 * or a list to choose from, the cart count and the new order id.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.ProductBean;

import java.util.List;

public interface ProductContract {

    interface View extends BaseView{

        //显示H5地址
        void loadWebView(ProductBean productBean);

        //在弹窗中显示地址
        void showDialogAddress(AddressBean addressBean);

        //用商品创建订单成功
        void createWithProductSuccess(int orderID);

        //显示购物车数量
        void showCartCount(int count);

        //显示选择地址对话框
        void showChooseAddressDialog(List<AddressBean> list);


    }

    interface Presenter{

        //H5地址
        void fetchH5Url(String productID);

        //查询地址
        void fetchAddressList(int type);

        //用商品id和数量创建订单
        void postCreateWithProduct(int productID, int amount, AddressBean addressBean);

        //获取购物车数量
        void fetchCartCount();

        //添加购物车
        void postAddToCart(int productID, int amount);
    }
}
