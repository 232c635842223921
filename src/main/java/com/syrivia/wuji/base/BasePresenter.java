/*
 * Contract for a presenter bound to one view: takeView attaches it, dropView detaches it.
 */
package com.syrivia.wuji.base;


public interface BasePresenter<T extends BaseView> {

    void takeView(T view);


    void dropView();


}
