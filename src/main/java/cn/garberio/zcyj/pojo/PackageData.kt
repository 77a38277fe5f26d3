package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One combo: its name and the product skus in it.
 */
data class PackageData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "skus") val skus: List<PackageSkusItem>? = null
)
