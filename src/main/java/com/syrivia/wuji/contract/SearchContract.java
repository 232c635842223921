/*
 * Search contract. Products come either unfiltered or by keyword and area, and the area choices
 * arrive as plain strings. The view gets product list updates and the area list through separate
 * calls.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.ProductBean;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {

        //更新列表
        void notifyListView(List<ProductBean> productList);

        //显示区域列表
        void showAreaList(List<String> areaList);
    }

    interface Presenter {

        //通过网络获取商品列表
        void fetchProductList(String keyWord, String area);

        //获取区域列表
        void fetchArea();

        //获取商品列表
        void fetchProductList();


    }

}
