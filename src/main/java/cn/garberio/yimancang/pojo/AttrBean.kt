/*
 * Holds one attribute record with optional parent id, timestamps and its values; every field
 * defaults to null.
 */
package cn.garberio.yimancang.pojo

data class AttrBean(
    val id: Int? = null,
    val name: String? = null,
    val desc: String? = null,
    val parentId: Int? = null,
    val createAt: Long? = null,
    val updateAt: Long? = null,
    val values: List<ValueBean>? = null
)
