package com.ai.addxbase;

import android.content.Context;

import com.ai.addx.model.LoginInfoBean;
import com.ai.addx.model.UserBean;

/**
 * Signs the SDK in with a user the host app already signed in.
 */
public final class AddxOauth {

    /**
     * Login state of a signed-in user (AccountManager.isLogin checks for it).
     */
    public static final int STATE_LOGIN = 1;

    private AddxOauth() {
    }

    public static void onLoginSuccessSetInfo(Context context, String account, UserBean userBean) {
        userBean.setAccount(account);
        LoginInfoBean info = new LoginInfoBean();
        info.setState(STATE_LOGIN);
        info.setUser(userBean);
        AccountManager.getInstance().updateInfo(info);
    }
}
