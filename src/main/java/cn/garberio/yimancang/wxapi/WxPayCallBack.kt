package cn.garberio.yimancang.wxapi

/**
 * The result of a WeChat payment, posted on the app bus; type is the WeChat error code, 0 = paid.
 */
data class WxPayCallBack(
    val type: Int
)
