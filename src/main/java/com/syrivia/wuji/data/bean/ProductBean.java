/*
 * A product as Gson reads it, Serializable down to its nested picture classes so the whole graph
 * can be serialized together. Every field has only a getter.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product.
 */
public class ProductBean implements Serializable {

    private int id;
    private String title;
    private float price;
    private int stock;
    private String desc;
    /**
     * Address of the product's web page, from the key h5_url.
     */
    @SerializedName("h5_url")
    private String h5Url;
    /**
     * img_list arrives as a JSON object, not an array, and only its top list is read here.
     */
    @SerializedName("img_list")
    private ImgListBean imgList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getDesc() {
        return desc;
    }

    public String getH5Url() {
        return h5Url;
    }

    public ImgListBean getImgList() {
        return imgList;
    }

    /**
     * The product's pictures; top holds the banner pictures.
     */
    public static class ImgListBean implements Serializable {

        /**
         * Null when img_list has no top key, so check before reading pictures.
         */
        private List<ListBean> top;

        public List<ListBean> getTop() {
            return top;
        }

        /**
         * One picture.
         */
        public static class ListBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
