/*
 * Response envelope wrapping a list of AttrsItem with a status code, success flag and message.
 */
package cn.garberio.zcyj.pojo

data class AttrsBean(
    val code: Int? = null,
    val data: List<AttrsItem>? = null,
    val success: Boolean? = null,
    val message: String? = null
)
