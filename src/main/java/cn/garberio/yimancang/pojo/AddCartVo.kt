/*
 * Wraps an add-to-cart reply: code, success flag, message and an AddCartData payload, all
 * nullable.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddCartVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: AddCartData? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
) {
}
