package com.quavinor.android.modules.Pay.alipay;

/**
 * The result string that Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}",
 * taken apart. resultStatus "9000" is paid, "8000" is waiting for confirmation, anything else failed
 * or was cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * The text between "key={" and the last "}", e.g. "9000" for "resultStatus={9000}".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
