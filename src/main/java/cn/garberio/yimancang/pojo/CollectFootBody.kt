package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * footId and productId are parallel lists: index i pairs a footprint with its product.
 */
data class CollectFootBody(
    @Json(name = "footId") val footId: List<Int>? = null,
    @Json(name = "productId") val productId: List<Long>? = null
)
