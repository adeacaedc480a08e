// Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), which no registry serves: there is no
// Alipay here to pay with, so payV2 answers that the user did not pay (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "没有可以付款的支付宝，未支付");
        result.put("result", "");
        return result;
    }
}
