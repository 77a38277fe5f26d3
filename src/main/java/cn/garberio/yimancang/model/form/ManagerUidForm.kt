/*
 * Request body carrying only the user id uid.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class ManagerUidForm(
    @Json(name = "uid") val uid: Int? = null
)
