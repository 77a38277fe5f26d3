/*
 * Pairs an attribute value id with its name; each Moshi JSON key equals its property name.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AttrValuesItem(
    @Json(name = "attrValueId")
    val attrValueId: Int? = null,

    @Json(name = "attrValueName")
    val attrValueName: String? = null
)
