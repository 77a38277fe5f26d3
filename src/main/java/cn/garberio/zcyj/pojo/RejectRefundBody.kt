package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Rejects a refund or exchange (or the receipt of its goods) with the merchant's reason.
 */
data class RejectRefundBody(
        @Json(name = "id")
        val id : String ?= null,
        @Json(name = "reason")
        val reason : String ?= null
)
