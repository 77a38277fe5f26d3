/*
 * Request body for attribute data that Moshi serializes; each @Json key matches its property name,
 * so renaming a property keeps its JSON key.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Only name is a var, so it alone can be reassigned after construction.
 */
data class AttrsForm(
        @Json(name = "ids") val ids: String? = null,
        @Json(name = "deleteds") val deleteds: String? = null,
        @Json(name = "values") val values: String? = null,
        @Json(name = "name") var name: String? = null,
        @Json(name = "sorts") val sorts: String? = null,
        @Json(name = "merchantId") val merchantId: Int? = null
)
