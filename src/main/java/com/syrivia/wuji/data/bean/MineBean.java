/*
 * Holds the user's summary figures that Gson parses from the fetchMineData response: a purchase
 * count, a total spent and a list of per-status order counts.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineBean {

    /**
     * The JSON key is buy_counts, though the field is named shopTime. The value is kept as a
     * String, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("buy_counts")
    private String shopTime;
    @SerializedName("buy_all_amount")
    private String spendMoney;
    /**
     * Gson leaves this null when the key is absent, so check for null before iterating.
     */
    @SerializedName("order_counts")
    private List<OrderCountsBean> orderCounts;

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public String getSpendMoney() {
        return spendMoney;
    }

    public void setSpendMoney(String spendMoney) {
        this.spendMoney = spendMoney;
    }

    public List<OrderCountsBean> getOrderCounts() {
        return orderCounts;
    }

    public void setOrderCounts(List<OrderCountsBean> orderCounts) {
        this.orderCounts = orderCounts;
    }

    public static class OrderCountsBean {

        private String status;
        private String count;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
