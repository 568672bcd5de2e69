/*
 * Stand-in for the JuHe channel SDK's OnPayCallBack.
 */
package com.sjjh.callback;

public interface OnPayCallBack {
    void onPaySuccess(String successMsg);
    void onPayFailed(String errorCode, String errorMsg, String errorExt);
}
