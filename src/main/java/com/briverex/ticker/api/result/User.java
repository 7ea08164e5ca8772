/*
 * Holds the account's id, access token, nickname and a flag for setting a password, each with a
 * plain getter and setter.
 */
package com.briverex.ticker.api.result;

/**
 * The signed-in account as the server returns it.
 */
public class User {
    private long id;
    private String accessToken;
    private String nick;
    /**
     * Boxed, so it can be null as well as true or false, and getNeedSetPassword returns that null
     * as it is.
     */
    private Boolean needSetPassword;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Boolean getNeedSetPassword() {
        return needSetPassword;
    }

    public void setNeedSetPassword(Boolean needSetPassword) {
        this.needSetPassword = needSetPassword;
    }
}
