/*
 * The presenter charges with a single snPass string, and the view reports success.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;

public interface FreecaContract {

    interface View extends BaseView{
        void showChargeSuccess();
    }

    interface Presenter {

        void charge(String snPass);
    }
}
