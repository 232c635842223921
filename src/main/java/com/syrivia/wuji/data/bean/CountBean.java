package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Counts for the home screen: unread messages, balance, items in the cart, unread news.
 */
public class CountBean {

    @SerializedName("unread_message")
    private int unreadMessage;
    private float balance;
    @SerializedName("cart_count")
    private int cartCount;
    @SerializedName("news_count")
    private int newsCount;

    public int getUnreadMessage() {
        return unreadMessage;
    }

    public float getBalance() {
        return balance;
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getNewsCount() {
        return newsCount;
    }
}
