/*
 * A response envelope without Json annotations, so its JSON key names follow the property names.
 */
package cn.garberio.zcyj.pojo

data class MerchantPointBean(
    val code: Int? = null,
    val data: MerchantPointVo? = null,
    val success: Boolean? = null,
    val message: String? = null
)
