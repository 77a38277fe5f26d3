package cn.garberio.yimancang.ui.activity

import cn.garberio.zcyj.pojo.ParameterMapData
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps List<ParameterMapData> visible to Gson at runtime despite type erasure.
 */
class ParameterMapListTypeToken : TypeToken<List<ParameterMapData>>()
