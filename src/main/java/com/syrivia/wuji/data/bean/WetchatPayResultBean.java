/*
 * Wraps the WeChat prepay parameters that the server returns under result; every value is read
 * only through getters and comes only from deserialization.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The result of creating a WeChat payment.
 */
public class WetchatPayResultBean {

    /**
     * Null when the response has no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The prepay parameters that start a WeChat payment.
     */
    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Read as a long, so a JSON number fits without a cast.
         */
        private long timestamp;
        /**
         * Because package is a Java keyword, the field is named packageX and mapped back to the
         * JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
