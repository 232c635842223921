package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页计数：未读消息、余额、购物车件数、未读资讯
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

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }
}
