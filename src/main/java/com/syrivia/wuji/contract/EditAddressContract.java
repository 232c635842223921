/*
 * Links an address edit view to a presenter that adds, updates, deletes or pins an address. Add
 * and update take the whole AddressBean plus an isSelect flag, while delete and pin use only the
 * id as a String.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.AddressBean;

public interface EditAddressContract {

    interface View extends BaseView {

        //关闭当前页面
        void finishActivity();

        //删除成功
        void showDeleteSuccess();
    }

    interface Presenter {
        //添加一个地址
        void addAddress(AddressBean addressBean, boolean isSelect);

        //修改地址
        void updateAddress(AddressBean addressBean, boolean isSelect);

        //删除地址
        void deleteAddress(String addressID);

        //设置置顶地址
        void setAddressTop(String addressID);
    }
}
