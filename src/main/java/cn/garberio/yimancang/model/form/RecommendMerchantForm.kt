/*
 * A merchant recommended by user uid: the merchant name, a person's name and phone, and a product
 * name.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class RecommendMerchantForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "merchantName") val merchantName: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "productName") val productName: String? = null
)
