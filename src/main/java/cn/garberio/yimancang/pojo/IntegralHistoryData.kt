/*
 * Holds one history entry decoded by Moshi, each @Json annotation tying a JSON key to a nullable
 * field of the same name.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every field is nullable with a null default, so callers must null-check each one; the point and
 * money amounts are BigDecimal, which keeps decimal values exact rather than rounding them as
 * floating point would.
 */
data class IntegralHistoryData(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "des") val des: String? = null,
    @Json(name = "updateAt") val updateAt: Long? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "source") val source: Int? = null,
    @Json(name = "changePoint") val changePoint: BigDecimal? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "createAt") val createAt: Long? = null,
    @Json(name = "currentPoint") val currentPoint: BigDecimal? = null,
    @Json(name = "currentMoney") val currentMoney: BigDecimal? = null,
    @Json(name = "changeMoney") val changeMoney: BigDecimal? = null
)
