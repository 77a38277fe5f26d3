/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): nothing can be paid here, so payV2 answers unpaid
 * (resultStatus 6001, cancelled by the user) unless setResult gave it another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading are ignored and no payment screen opens, unlike Alipay's payV2.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** Sets the answer of every later payV2 call (null: unpaid again). */
    public static void setResult(Map<String, String> result) {
        answer = result;
    }
}
