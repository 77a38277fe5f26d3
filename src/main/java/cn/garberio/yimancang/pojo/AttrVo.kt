/*
 * Wraps a list of AttrBean with a code, success flag and message.
 */
package cn.garberio.yimancang.pojo

data class AttrVo(
    val code: Int? = null,
    val data: List<AttrBean>? = null,
    val success: Boolean? = null,
    val message: String? = null
)
