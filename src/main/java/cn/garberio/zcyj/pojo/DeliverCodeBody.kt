/*
 * Moshi-mapped JSON body pairing a numeric merchantId with a string orderId, both defaulting to
 * null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class DeliverCodeBody(
        @Json(name="merchantId")
        val merchantId : Int ?= null,
        @Json(name = "orderId")
        val orderId : String ?= null
)
