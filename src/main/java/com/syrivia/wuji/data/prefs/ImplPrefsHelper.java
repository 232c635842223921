/*
 * Stores and reads three values in preferences through PrefsUtil, each under its own Constants
 * key: the opened flag, the login token and the user profile as JSON text. When read back, the
 * profile is turned into a LoginInfoBean.UserBean with Gson.
 */
package com.syrivia.wuji.data.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.util.PrefsUtil;

import javax.inject.Inject;

/**
 * {@link PrefsHelper} 实现
 */

public class ImplPrefsHelper implements PrefsHelper {

    private Context mContext;

    @Inject
    public ImplPrefsHelper() {
        // Takes the application context from the WJApp singleton, so WJApp must already exist
        // before any instance is built, including the ones RetrofitHelper creates per call.
        mContext = WJApp.getInstance().getApplicationContext();
    }

    @Override
    public void setHasOpened(boolean isOpened) {
        PrefsUtil.putBool(mContext, Constants.PREFS_IS_FIRST_OPEN, isOpened);
    }

    @Override
    public boolean hasOpened() {
        return PrefsUtil.getBool(mContext, Constants.PREFS_IS_FIRST_OPEN);
    }

    @Override
    public void setToken(String token) {
        PrefsUtil.putString(mContext, Constants.PREFS_TOKEN, token);
    }

    @Override
    public String getToken() {
        return PrefsUtil.getString(mContext, Constants.PREFS_TOKEN);
    }

    @Override
    public void setUserInfo(String userInfo) {
        // Stores the text as given, so a caller must pass JSON that Gson can later read as a
        // UserBean.
        PrefsUtil.putString(mContext, Constants.PREFS_USER_INFO, userInfo);
    }

    @Override
    public LoginInfoBean.UserBean getUserInfo() {
        // If this read yields null or empty text, Gson's fromJson returns null rather than a bean.
        String userInfoJson = PrefsUtil.getString(mContext, Constants.PREFS_USER_INFO);
        return new Gson().fromJson(userInfoJson, LoginInfoBean.UserBean.class);
    }

}
