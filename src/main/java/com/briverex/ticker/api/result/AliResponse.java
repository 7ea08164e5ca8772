package com.briverex.ticker.api.result;

public class AliResponse {
    /** The signed order that the payment SDK takes. */
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
