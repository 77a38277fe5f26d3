/*
 * Pairs one category ProductParam with its list of ProductParam values, and either may be null.
 */
package cn.garberio.zcyj.pojo

data class CateParamBean(
    val productParam: ProductParam? = null,
    val productParamValueList: List<ProductParam>? = null
)
