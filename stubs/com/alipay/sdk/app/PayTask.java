// Stand-in for PayTask of the AliPay SDK (billing, not rebuilt here): no payment is ever made, so every order
// comes back unpaid, with the result status the SDK gives when the payer leaves without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Runs the payment of orderInfo; here it ends unpaid ("6001", cancelled by the payer). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "no payment service in this build");
        result.put("result", "");
        return result;
    }
}
