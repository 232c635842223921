package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单；status 1..5 见 Constants 的 ORDER_STATUS_*，id 与 orderId 同为订单编号
 */
public class OrderBean {

    private int id;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("trade_no")
    private String tradeNo;
    private int status;
    private int amount;
    @SerializedName("total_amount")
    private float totalAmount;
    private String username;
    @SerializedName("phone_receive")
    private String phoneReceive;
    private String prov;
    private String city;
    private String county;
    private String street;
    @SerializedName("order_logs")
    private List<OrderLogsBean> orderLogs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneReceive() {
        return phoneReceive;
    }

    public void setPhoneReceive(String phoneReceive) {
        this.phoneReceive = phoneReceive;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public List<OrderLogsBean> getOrderLogs() {
        return orderLogs;
    }

    public void setOrderLogs(List<OrderLogsBean> orderLogs) {
        this.orderLogs = orderLogs;
    }

    /**
     * 订单中的一种商品：下单时的单价和数量
     */
    public static class OrderLogsBean {

        private float price;
        private int amount;
        @SerializedName("product")
        private ProductBean productBean;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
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
}
