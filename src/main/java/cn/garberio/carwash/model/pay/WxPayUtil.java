/*
 * Turns a JSON string of pay parameters into a PayReq and hands it to the given WeChat API;
 * unreadable input is only logged.
 */
package cn.garberio.carwash.model.pay;

import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay: the backend's pay parameters (JSON with appid, partnerid, prepayid, package, noncestr, timestamp
 * and sign) become a PayReq that the WeChat app is asked to pay.
 */
public class WxPayUtil {
    public static void doWxPay(IWXAPI api, String payJson) {
        try {
            JSONObject json = new JSONObject(payJson);
            PayReq req = new PayReq();
            // Every key is required: a missing one makes getString throw, the catch logs the raw
            // JSON, and sendReq is never reached. Non-string values such as a numeric timestamp
            // are converted to text.
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            Log.e("WxPayUtil", "pay parameters unreadable: " + payJson, e);
        }
    }
}
