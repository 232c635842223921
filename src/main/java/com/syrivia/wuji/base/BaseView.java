/*
 * Contract for a screen a presenter drives: one message method and four display states.
 */
package com.syrivia.wuji.base;


public interface BaseView {

    void showMessage(String msg);


    void stateError();


    void stateEmpty();


    void stateLoading();

    void stateMain();
}
