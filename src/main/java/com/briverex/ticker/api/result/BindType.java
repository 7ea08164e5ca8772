package com.briverex.ticker.api.result;

/** One way of signing in that the account has bound: its type (PHONE, WECHAT) and the account there. */
public class BindType {
    private String type;
    private String account;

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }
}
