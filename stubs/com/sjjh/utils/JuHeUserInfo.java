/*
 * Stand-in for the JuHe channel SDK's signed-in account.
 */
package com.sjjh.utils;

public class JuHeUserInfo {
    private final String channelId;
    private final String channelName;
    private final String channelUserid;
    private final String juheUserid;
    private final String juheToken;

    public JuHeUserInfo(String channelId, String channelName, String channelUserid, String juheUserid, String juheToken) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelUserid = channelUserid;
        this.juheUserid = juheUserid;
        this.juheToken = juheToken;
    }

    public String getChannel_id() { return channelId; }
    public String getChannel_name() { return channelName; }
    public String getChannel_userid() { return channelUserid; }
    public int getCode() { return 0; }
    public String getMsg() { return "LoginSuccess"; }
    public String getJuhe_nickname() { return channelName + juheUserid; }
    public String getJuhe_token() { return juheToken; }
    public String getJuhe_userid() { return juheUserid; }
    public String getJuhe_username() { return channelName + juheUserid; }
}
