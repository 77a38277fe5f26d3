/*
 * Wraps one ValuesItem as thirdValue, defaulting to a fresh ValuesItem().
 */
package cn.garberio.zcyj.pojo

data class SkuThirdValuesData (var thirdValue : ValuesItem = ValuesItem())
