/*
 * Holds a response envelope whose payload is a Data object; all four fields default to null.
 */
package cn.garberio.yimancang.pojo

data class MutualDetailVo(
    val code: Int? = null,
    val data: Data? = null,
    val success: Boolean? = null,
    val message: String? = null
)
