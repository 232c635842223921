package com.syrivia.wuji.data.bean;

/**
 * The session and user returned by login, register and user info; forbidden 1 means the user may not log in.
 */
public class LoginInfoBean {

    private String token;
    private int forbidden;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public int getForbidden() {
        return forbidden;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The user's profile.
     */
    public static class UserBean {

        private String phone;
        private String nickname;
        private String company;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCompany() {
            return company;
        }
    }
}
