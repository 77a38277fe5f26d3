/*
 * Holds one product entry as Moshi reads it from JSON, and each @Json name must match the response
 * key exactly as written. Every property is nullable and defaults to null, so a missing key gives
 * null instead of a parse error, and callers must null-check before use. The tages list is parsed
 * entry by entry into TagsData, while prices, parameters and category arrive as plain strings.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * As a data class, equals, hashCode and copy cover every listed field.
 */
data class ProductListData(

	@Json(name = "updateAt")
	val updateAt: Long? = null,

	@Json(name = "createAt")
	val createAt: Long? = null,

	@Json(name = "cover")
	val cover: String? = null,

	@Json(name = "videoUrl")
	val videoUrl: String? = null,

	@Json(name = "showPriceStr")
	val showPriceStr: String? = null,

	@Json(name = "merchantId")
	val merchantId: Int? = null,

	@Json(name = "tages")
	val tages: List<TagsData>? = null,

	@Json(name = "alias")
	val alias: String? = null,

	@Json(name = "id")
	val id: Int? = null,

	@Json(name = "topping")
	val topping: Boolean? = null,

	@Json(name = "brandName")
	val brandName: String? = null,

	@Json(name = "paramterMap")
	val paramterMap: String? = null,

	@Json(name = "soldNumber")
	val soldNumber: Int? = null,

	@Json(name = "sellingPoint")
	val sellingPoint: String? = null,

	@Json(name = "sort")
	val sort: Int? = null,

	@Json(name = "imgUrl")
	val imgUrl: String? = null,

	@Json(name = "priceStr")
	val priceStr: String? = null,

	@Json(name = "unit")
	val unit: String? = null,

	@Json(name = "deleted")
	val deleted: Boolean? = null,

	@Json(name = "brandId")
	val brandId: Int? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "categoryStr")
	val categoryStr: String? = null,

	@Json(name = "logisticsType")
	val logisticsType: Int? = null,

	@Json(name = "categoryId")
	val categoryId: Int? = null,

	@Json(name = "desc")
	val desc: String? = null,

	@Json(name = "status")
	val status: Int? = null
)
