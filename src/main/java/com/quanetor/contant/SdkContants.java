/*
 * Holds shared constants for SDK results: numeric status codes, callback method names and role
 * event names. NOMALEXIT_CODE, LOGOUT_CODE, RECHARGE_CODE and OTHER_CODE are non-final statics, so
 * any code can reassign them at runtime. SUCCESS_CODE, FAILURE_CODE and the strings are final and
 * are fixed at compile time.
 */
package com.quanetor.contant;

/**
 * <p>
 *     SDK 状态 返回see at SDK info method ,
 * </p>
 */

public class SdkContants {
    /**
     * 正常退出
     */
   public static int NOMALEXIT_CODE = 1;
    /**
     * 注销账号
     */
   public static int LOGOUT_CODE = 2;
    /**
     * 支付
     */
    public static int RECHARGE_CODE = 5;
    /**
     * A final compile-time constant, unlike the result codes declared above it.
     */
    public static final int ACT_RESULT_GPS_CODE = 100;

    /**
     * 调用SDK的其他错误信息
     */
   public static int OTHER_CODE = 401;


    /**
     * 成功码
     */
   public static final int SUCCESS_CODE = 0;

    /**
     * 失败码
     */
   public static final int FAILURE_CODE = -1;

    /**
     * SDK info method
     */
   public static final String ON_SDK_INFO_COMPLETE = "onSdkInfoComplete";
    /**
     * user login
     */
   public static final String ON_LOGIN_COMPLET = "onLoginComplet";
    /**
     * user logout
     */
   public static final String ON_LOGOUT_COMPLETE = "onLogoutComplete";
    /**
     * SDK pay
     */
   public static final String ON_PAY_COMPLETE = "onPayComplete";
    /**
     * SDK initialize complete
     */
   public static final String ON_INITIALIZE_COMPLETE = "onInitializeComplete";

    /**
     * role create
     */
   public static final String ROLE_CREATE = "create";
    /**
     * role login
     */
   public static final String ROLE_LOGIN = "login";
    /**
     * role level up
     */
   public static final String ROLE_LEVEL_UP = "levelUp";
}
