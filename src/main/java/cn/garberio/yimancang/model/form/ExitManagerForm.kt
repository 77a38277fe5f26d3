/*
 * Request body with user uid, a reason, and a list of image strings.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class ExitManagerForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "imgs") val imgs: List<String>? = null
)
