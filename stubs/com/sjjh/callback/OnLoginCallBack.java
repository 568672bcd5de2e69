/*
 * Stand-in for the JuHe channel SDK's OnLoginCallBack.
 */
package com.sjjh.callback;

import com.sjjh.utils.JuHeUserInfo;

public interface OnLoginCallBack {
    void onLoginSuccess(JuHeUserInfo userinfo);
    void onLoginFailed(String errorCode, String errorMsg, String errorExt);
    void onLogoutSuccess(String msg);
}
