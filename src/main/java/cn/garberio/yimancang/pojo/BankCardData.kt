/*
 * Holds one bank card of the user as the server lists it; createAt is a Long timestamp, and any
 * field may be absent.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BankCardData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "bankName") val bankName: String? = null,
    @Json(name = "branchName") val branchName: String? = null,
    @Json(name = "holdName") val holdName: String? = null,
    @Json(name = "bankNum") val bankNum: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "createAt") val createAt: Long? = null
)
