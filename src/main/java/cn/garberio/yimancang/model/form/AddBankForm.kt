/*
 * Request body for adding a bank card for user uid; each @Json name pins its key, and every field
 * defaults to null.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class AddBankForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "bankName") val bankName: String? = null,
    @Json(name = "branchName") val branchName: String? = null,
    @Json(name = "holdName") val holdName: String? = null,
    @Json(name = "bankNum") val bankNum: String? = null,
    @Json(name = "phone") val phone: String? = null
)
