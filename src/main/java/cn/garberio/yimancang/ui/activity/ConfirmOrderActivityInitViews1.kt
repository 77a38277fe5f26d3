/*
 * Gson TypeToken subclass that captures the ConfirmOrderData type for generic deserialization.
 */
package cn.garberio.yimancang.ui.activity

import cn.garberio.yimancang.pojo.ConfirmOrderData

import com.google.gson.reflect.TypeToken

class ConfirmOrderActivityInitViews1 internal constructor() : TypeToken<ConfirmOrderData>()
