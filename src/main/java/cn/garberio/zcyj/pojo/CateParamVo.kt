/*
 * Wraps a category-parameter response, with a code, a success flag, a message and a list of
 * CateParamBean entries.
 */
package cn.garberio.zcyj.pojo

data class CateParamVo(
    val code: Int? = null,
    val data: List<CateParamBean>? = null,
    val success: Boolean? = null,
    val message: String? = null
)
