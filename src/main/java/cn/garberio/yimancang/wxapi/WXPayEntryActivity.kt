package cn.garberio.yimancang.wxapi

/** The screen WeChat answers a payment request (WxPayUtil.doWxPay) on; WXEntryActivity handles the answer. */
class WXPayEntryActivity : WXEntryActivity()
