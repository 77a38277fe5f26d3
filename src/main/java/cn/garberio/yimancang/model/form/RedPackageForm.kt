/*
 * Request body pairing user uid with a payId.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class RedPackageForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "payId") val payId: String? = null
)
