/*
 * An order as Gson reads it: its ids and trade number, status, count and total, the receiver's
 * name, phone and address stored with the order, and one OrderLogsBean for each product line.
 * Every field has only a getter, so values come only from deserialization.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order; status 1..5 as Constants' ORDER_STATUS_*; id and orderId both hold the order number.
 */
public class OrderBean {

    private int id;
    @SerializedName("order_id")
    private int orderId;
    /**
     * Unlike the two int ids, the trade number is kept as a string.
     */
    @SerializedName("trade_no")
    private String tradeNo;
    private int status;
    private int amount;
    @SerializedName("total_amount")
    private float totalAmount;
    private String username;
    /**
     * Uses the same phone_receive key as AddressBean, so both classes read the receiver's phone
     * from one name.
     */
    @SerializedName("phone_receive")
    private String phoneReceive;
    private String prov;
    private String city;
    private String county;
    private String street;
    /**
     * Gson leaves this null when order_logs is absent and gives an empty list for an empty array,
     * so check for null before iterating.
     */
    @SerializedName("order_logs")
    private List<OrderLogsBean> orderLogs;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneReceive() {
        return phoneReceive;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getStreet() {
        return street;
    }

    public List<OrderLogsBean> getOrderLogs() {
        return orderLogs;
    }

    /**
     * One product in the order: its unit price and amount when ordered.
     */
    public static class OrderLogsBean {

        /**
         * A line's cost is price times amount, e.g. 12.5 × 2 = 25.0; it can differ from the nested
         * product's current price.
         */
        private float price;
        private int amount;
        @SerializedName("product")
        private ProductBean productBean;

        public float getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public ProductBean getProductBean() {
            return productBean;
        }
    }
}
