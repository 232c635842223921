package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 购物车中的一条商品
 */
public class CartBean {

    private int id;
    private int amount;
    @SerializedName("product")
    private ProductBean productBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }
}
