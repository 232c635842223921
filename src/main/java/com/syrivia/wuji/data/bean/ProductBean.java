package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class ProductBean implements Serializable {

    private int id;
    private String title;
    private float price;
    private int stock;
    private String desc;
    @SerializedName("h5_url")
    private String h5Url;
    @SerializedName("img_list")
    private ImgListBean imgList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public ImgListBean getImgList() {
        return imgList;
    }

    public void setImgList(ImgListBean imgList) {
        this.imgList = imgList;
    }

    /**
     * 商品图片，top 为顶部轮播图
     */
    public static class ImgListBean implements Serializable {

        private List<ListBean> top;

        public List<ListBean> getTop() {
            return top;
        }

        public void setTop(List<ListBean> top) {
            this.top = top;
        }

        /**
         * 一张图片
         */
        public static class ListBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
