/*
 * One cart row as Gson reads it: its id, a count, and the product nested under the JSON key
 * product.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One product line in the cart.
 */
public class CartBean {

    private int id;
    private int amount;
    @SerializedName("product")
    private ProductBean productBean;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public ProductBean getProductBean() {
        return productBean;
    }
}
