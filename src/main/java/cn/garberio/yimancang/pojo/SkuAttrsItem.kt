/*
 * SKU attribute pairing an attribute id and name with a value id and name; every field is nullable
 * and defaults to null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class SkuAttrsItem(
    @Json(name = "attrId")
    val attrId: Int? = null,
    @Json(name = "attrValueId")
    val attrValueId: Int? = null,
    @Json(name = "attrName")
    val attrName: String? = null,
    @Json(name = "attrValueName")
    val attrValueName: String? = null
)
