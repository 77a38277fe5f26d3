/*
 * A reply with only code, success flag and message, each nullable.
 */
package cn.garberio.yimancang.pojo

data class AddCommentVo2(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null
) {
}
