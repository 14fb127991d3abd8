/*
 * Wraps the map that Alipay's payV2 returns, copying its resultStatus, result and memo entries
 * into fields and ignoring any other key.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map that Alipay's payV2 returns: resultStatus, result and memo.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        // A null map leaves all three getters returning null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // TextUtils.equals also accepts a null key without throwing.
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // A null field prints as null, for example resultStatus={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
