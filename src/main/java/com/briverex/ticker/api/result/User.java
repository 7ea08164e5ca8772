package com.briverex.ticker.api.result;

public class User {
    private Long id;
    private String nick;
    private String accessToken;
    private Boolean needSetPassword;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Boolean getNeedSetPassword() {
        return needSetPassword;
    }

    public void setNeedSetPassword(Boolean needSetPassword) {
        this.needSetPassword = needSetPassword;
    }

}
