package cn.garberio.zcyj.pojo

/**
 * Wraps one first value with its second values; both default empty, like SkuSecondValuesData.
 */
data class SkuFirstValuesData (var firstValue : ValuesItem = ValuesItem(), var secondValues:MutableList<SkuSecondValuesData> = mutableListOf())
