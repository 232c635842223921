/*
 * Home view contract. The presenter checks the app version, loads the home counters and loads
 * products. The view gets the products for its carousel, and four counters in one call: unread
 * messages, balance as a float, cart items and news.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.ProductBean;

import java.util.List;

public interface MainContract {

    interface View extends BaseView{

        //更新商品列表（给轮播图使用）
        void notifyCarouselView(List<ProductBean> productList);

        //更新主页数字
        void updateIndexCount(int unreadMessageCount, float balanceCount, int cartCount, int newsCount);
    }

    interface Presenter{

        //检测版本
        void checkVersion();

        //获取主页中的数字
        void fetchIndexCount();

        //获取商品列表
        void fetchProductList();
    }

}
