/*
 * Request body for bank account queries, serialized with Moshi, where each property maps to a JSON
 * key of the same name.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so a caller can set only the keys it needs.
 */
data class QueryBankBody(
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "bankName")
    val bankName: String? = null,
    @Json(name = "branchName")
    val branchName: String? = null,
    @Json(name = "holdName")
    val holdName: String? = null,
    @Json(name = "bankNum")
    val bankNum: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "adminId")
    val adminId: Int? = null,
    @Json(name = "id")
    val id: Int? = null
)
