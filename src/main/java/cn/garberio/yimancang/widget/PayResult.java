package cn.garberio.yimancang.widget;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its map: resultStatus "9000" means paid,
 * result is the signed order answer and memo the explanation shown on failure. Written in Java
 * because its callers read it both as properties and through getters.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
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
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
