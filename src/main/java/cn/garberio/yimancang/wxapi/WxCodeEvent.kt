package cn.garberio.yimancang.wxapi

/**
 * The code of a WeChat sign-in, posted on the app bus.
 */
data class WxCodeEvent(
    val code: String
)
