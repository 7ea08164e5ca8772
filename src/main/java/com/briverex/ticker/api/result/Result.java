/*
 * Generic envelope whose list holds the call's items of type T, together with the server's code
 * and message.
 */
package com.briverex.ticker.api.result;

import java.util.List;

/**
 * The server envelope: code 0 means success and data is always a list.
 */
public class Result<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Only the code is checked. A Result whose code was never set is also 0 and counts as OK,
     * whatever its message or data.
     */
    public boolean isOK() {
        return code == 0;
    }

}
