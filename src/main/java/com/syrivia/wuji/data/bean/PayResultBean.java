package com.syrivia.wuji.data.bean;

/**
 * The result of creating a payment; for Alipay, result is the order string that starts the payment.
 */
public class PayResultBean {

    private String result;

    public String getResult() {
        return result;
    }
}
