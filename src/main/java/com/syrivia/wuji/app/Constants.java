/*
 * Gathers app-wide constants: file paths, server status codes, payment and order codes, address
 * and message codes, and preference keys. Groups of codes share small integers, so a value only
 * has meaning within its own group.
 */
package com.syrivia.wuji.app;

import java.io.File;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Evaluated when this class is first loaded; WJApp.getInstance() must already be set by
     * WJApp.onCreate, or this line throws NullPointerException.
     */
    public static final String PATH_DATA = WJApp.getInstance().getCacheDir()
            .getAbsolutePath() + File.separator + "data";
    public static final String PATH_NET_CACHE = PATH_DATA + "/NetCache";
    public static final String PATH_XML = "/data/data/com.weixt/shared_prefs/ecard_prefs.xml";
    public static final int STATUS_OK = 200;

    public static final int STATUS_HAS_REGISTER = 11011;

    public static final int FORBIDDEN_LOGIN = 1;

    /**
     * Payment method codes; the two FIX codes sit apart from the base Alipay and WeChat codes.
     */
    public static final int PAY_ALIPAY = 20;
    public static final int PAY_WECHATPAY = 30;
    public static final int PAY_BALANCE = 10;
    public static final int PAY_ALIPAY_FIX = 40;
    public static final int PAY_WECHAT_FIX = 50;

    /**
     * Order statuses run 1 to 5 in the order an order moves through them.
     */
    public static final int ORDER_STATUS_WAIT_PAY = 1;
    public static final int ORDER_STATUS_WAIT_SEND = 2;
    public static final int ORDER_STATUS_WAIT_RECEIVE = 3;
    public static final int ORDER_STATUS_WAIT_COMMENT = 4;
    public static final int ORDER_STATUS_WAIT_COMPLETE = 5;

    public static final int ADDRESS_TYPE_HOME = 1;
    public static final int ADDRESS_TYPE_COMPANY = 2;
    public static final int ADDRESS_TYPE_SCHOOL = 3;

    public static final int ADDRESS_STATUS_DEFAULT = 1;
    public static final int ADDRESS_STATUS_USE = 2;

    /**
     * ALL and UNREAD share the value 0, so a check against one also matches the other.
     */
    public static final int MESSAGE_STATUS_ALL = 0;
    public static final int MESSAGE_STATUS_UNREAD = 0;
    public static final int MESSAGE_STATUS_READ = 1;

    public static final int MESSAGE_TYPE_SYSTEM = 1;
    public static final int MESSAGE_TYPE_CART = 2;

    public static final int NEWS_STATUS_UNREAD = 0;
    public static final int NEWS_STATUS_READ = 1;


    /**
     * Preference keys; changing one makes values saved under the old key unreadable.
     */
    public static final String PREFS_TOKEN = "prefs_token";
    public static final String PREFS_USER_INFO = "prefs_user_info";
    public static final String PREFS_IS_FIRST_OPEN = "is_first_open";
}
