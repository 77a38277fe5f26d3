/*
 * Response envelope carrying a list of ArticleBean; every field is nullable and defaults to null.
 */
package cn.garberio.zcyj.pojo

data class ArticleVo(
    val code: Int? = null,
    val data: List<ArticleBean>? = null,
    val success: Boolean? = null,
    val message: String? = null
)
