package com.syrivia.wuji.data.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.util.PrefsUtil;

import javax.inject.Inject;

/**
 * {@link PrefsHelper} 实现
 */

public class ImplPrefsHelper implements PrefsHelper {

    /**
     * Holds the application context, not an activity, so keeping it in this object does not leak a
     * screen.
     */
    private Context mContext;

    /**
     * Relies on the application instance already existing; constructing this before it is set up
     * fails.
     */
    @Inject
    public ImplPrefsHelper() {
        mContext = WJApp.getInstance().getApplicationContext();
    }

    /**
     * The key name says first open while the value stores whether the app has been opened; keep
     * the key as is, or stored values are lost.
     */
    @Override
    public void setHasOpened(boolean isOpened) {
        PrefsUtil.putBool(mContext, "is_first_open", isOpened);
    }

    @Override
    public boolean hasOpened() {
        return PrefsUtil.getBool(mContext, "is_first_open");
    }

    @Override
    public void setToken(String token) {
        PrefsUtil.putString(mContext, "prefs_token", token);
    }

    @Override
    public String getToken() {
        return PrefsUtil.getString(mContext, "prefs_token");
    }

    @Override
    public void setUserInfo(String userInfo) {
        PrefsUtil.putString(mContext, "prefs_user_info", userInfo);
    }

    /**
     * Returns null when nothing has been stored, because Gson yields null for a null or empty
     * string; the stored JSON must match UserBean's fields.
     */
    @Override
    public LoginInfoBean.UserBean getUserInfo() {
        String userInfoJson = PrefsUtil.getString(mContext, "prefs_user_info");
        return new Gson().fromJson(userInfoJson, LoginInfoBean.UserBean.class);
    }

}
