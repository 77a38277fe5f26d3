/*
 * Both entry points hand the incoming intent to the WeChat API, which calls back onResp.
 * onNewIntent stores the new intent first, so a screen that is already open handles each answer.
 * Only a successful sign-in posts a code, while a payment answer is posted whatever its error
 * code. After any answer the screen finishes, and requests from WeChat are ignored.
 */
package cn.garberio.yimancang.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.garberio.appcore.core.GenApp

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat answers a sign-in request (LoginActivity's SendAuth) on: the code of an
 * accepted sign-in goes on the app bus as WxCodeEvent, which LoginActivity turns into socialLogin.
 * A payment's answer (on WXPayEntryActivity) goes on the bus as WxPayCallBack(errCode), which the
 * paying screen waits for (0 = paid).
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A cancelled or denied sign-in posts nothing, so LoginActivity gets no event for it.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            GenApp.bus.post(WxCodeEvent(resp.code))
        } else if (resp is PayResp) {
            GenApp.bus.post(WxPayCallBack(resp.errCode))
        }
        finish()
    }
}
