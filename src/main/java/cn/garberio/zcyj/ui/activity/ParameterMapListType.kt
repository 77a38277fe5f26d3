/*
 * Captures the generic type ArrayList<ParameterMapData> so Gson can deserialize JSON into that
 * list type.
 */
package cn.garberio.zcyj.ui.activity

import cn.garberio.zcyj.pojo.ParameterMapData

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

private class ParameterMapListType : TypeToken<ArrayList<ParameterMapData>>() {}
