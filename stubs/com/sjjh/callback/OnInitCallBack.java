/*
 * Stand-in for the JuHe channel SDK's OnInitCallBack.
 */
package com.sjjh.callback;

import org.json.JSONObject;

public interface OnInitCallBack {
    void onInitSuccess(JSONObject obj);
    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}
