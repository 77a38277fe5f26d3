package cn.garberio.yimancang.pojo

/**
 * Every field defaults to null, so callers must null-check data.
 */
data class InstructionsVo(
    val code: Int? = null,
    val data: List<InstructionsData>?=null,
    val success: Boolean? = null,
    val message: String? = null
)
