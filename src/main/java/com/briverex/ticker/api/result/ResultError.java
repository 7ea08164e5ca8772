package com.briverex.ticker.api.result;

import java.util.List;

/**
 * A failed call: a server code with its message and data, or one of the client codes below
 * with the exception that caused it.
 */
public class ResultError {
    /** The call failed: an I/O error, an unreadable body or an unexpected exception. */
    public static final int CODE_FAIL = 1001;
    public static final int CODE_TIMEOUT = 1002;
    public static final int CODE_FAIL_TO_CONNECT_HOST = 1004;
    public static final int UNKNOWN_HOST = 1005;
    /** The server refused some of the sent items; data holds the refused ones. */
    public static final int CODE_PERMISSION_DENY = 1006;

    private int code;
    private String message;
    private Exception exception;
    private List<?> data;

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

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

}
