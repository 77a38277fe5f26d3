/*
 * Describes one attribute with its id, name, a single attrValueId and a list of AttrValuesItem;
 * each Moshi JSON key equals its property name.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AttrsItem(
    @Json(name = "attrId")
    val attrId: Int? = null,

    @Json(name = "attrName")
    val attrName: String? = null,

    @Json(name = "attrValueId")
    val attrValueId: Int? = null,

    @Json(name = "attrValues")
    val attrValues: List<AttrValuesItem>? = null
)
