/*
 * Pairs one secondValue ValuesItem with a mutable list of SkuThirdValuesData.
 */
package cn.garberio.zcyj.pojo

data class SkuSecondValuesData (var secondValue : ValuesItem = ValuesItem(), var thirdValues:MutableList<SkuThirdValuesData> = mutableListOf())
