/*
 * Holds one article's values, all nullable and defaulting to null, so an instance can be built
 * from any subset of them.
 */
package cn.garberio.zcyj.pojo

data class ArticleBean(
    val author: String? = null,
    val cateId: Int? = null,
    val content: String? = null,
    val cover: String? = null,
    val createAt: Long? = null,
    val deleted: Boolean? = null,
    val id: Int? = null,
    val merchantId: Int? = null,
    val sort: Int? = null,
    val title: String? = null,
    val updateAt: Long? = null,
)
