package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the Alipay SDK's PayTask: no Alipay client exists here, so every payment ends unpaid. */
public class PayTask {

    /** The status Alipay gives when the user leaves without paying. */
    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers as the client does when the payment is not completed: resultStatus 6001, a memo and
     * an empty result. Called off the main thread, so it shows nothing.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
