package com.syrivia.wuji.data.bean;

/**
 * 支付下单结果；支付宝时 result 为调起支付用的订单串
 */
public class PayResultBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
