/*
 * A contract for the stored opened flag, login token and user profile, implemented by
 * ImplPrefsHelper.
 */
package com.syrivia.wuji.data.prefs;

import com.syrivia.wuji.data.bean.LoginInfoBean;

/**
 * Sp操作类
 */

public interface PrefsHelper {

    void setHasOpened(boolean isOpened);

    boolean hasOpened();

    void setToken(String token);

    String getToken();

    void setUserInfo(String userInfo);

    LoginInfoBean.UserBean getUserInfo();

}
