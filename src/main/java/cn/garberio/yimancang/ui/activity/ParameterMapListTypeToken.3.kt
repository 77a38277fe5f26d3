package cn.garberio.yimancang.ui.activity

import cn.garberio.zcyj.pojo.ParameterMapData

import com.google.gson.reflect.TypeToken

/**
 * Gson needs a concrete subclass to keep the generic list type, which erasure otherwise removes.
 */
class ParameterMapListTypeToken : TypeToken<List<ParameterMapData>>()
