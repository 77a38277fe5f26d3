package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Names the refund or exchange whose returned goods are received, or whose refund completes.
 */
data class ReceiveBody(
        @Json(name = "id")
        val id : String ?= null
)
