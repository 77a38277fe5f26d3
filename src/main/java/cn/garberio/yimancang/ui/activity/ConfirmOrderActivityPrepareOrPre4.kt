/*
 * Gson TypeToken subclass that keeps the ComboPrepareOrderBody type for reflective
 * deserialization.
 */
package cn.garberio.yimancang.ui.activity

import cn.garberio.yimancang.pojo.ComboPrepareOrderBody

import com.google.gson.reflect.TypeToken

class ConfirmOrderActivityPrepareOrPre4 internal constructor() : TypeToken<ComboPrepareOrderBody>()
