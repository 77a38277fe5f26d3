package cn.garberio.yimancang.pojo

/**
 * 地址信息
 */
data class AreaGenerationVo(
    val code: Int? = null,
    val data: List<AreaGenerationBean>? = null,
    val success: Boolean? = null,
    val message: String? = null
)
