/*
 * Stand-in for the JuHe channel SDK's OnLogoutCallBack.
 */
package com.sjjh.callback;

public interface OnLogoutCallBack {
    void onLogoutSuccess(String msg);
    void onLogoutFailed(String msg);
}
