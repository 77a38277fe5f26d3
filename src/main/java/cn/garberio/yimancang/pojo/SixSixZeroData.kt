/*
 * Point balance payload: remaining and received points as BigDecimal, plus strategy and rule URLs;
 * every field is nullable with a null default.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

data class SixSixZeroData(
    @Json(name = "remainPoint")
    val remainPoint: BigDecimal? = null,
    @Json(name = "receivedPoint")
    val receivedPoint: BigDecimal? = null,
    @Json(name = "pointStrategyUrl")
    val pointStrategyUrl: String? = null,
    @Json(name = "pointRuleUrl")
    val pointRuleUrl: String? = null
)
