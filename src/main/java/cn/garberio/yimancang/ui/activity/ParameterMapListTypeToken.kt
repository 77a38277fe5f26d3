package cn.garberio.yimancang.ui.activity

import cn.garberio.zcyj.pojo.ParameterMapData
import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a list of product parameters
internal class ParameterMapListTypeToken : TypeToken<List<ParameterMapData>>()
