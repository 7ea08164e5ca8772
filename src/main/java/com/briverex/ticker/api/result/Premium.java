/*
 * Holds a bill service name and an expiry instant as a Joda DateTime. Both stay null until they
 * are set.
 */
package com.briverex.ticker.api.result;

import org.joda.time.DateTime;

public class Premium {
    private String billService;
    private DateTime expireAt;

    public String getBillService() {
        return billService;
    }

    public void setBillService(String billService) {
        this.billService = billService;
    }

    public DateTime getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(DateTime expireAt) {
        this.expireAt = expireAt;
    }
}
