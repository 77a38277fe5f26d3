/*
 * Holds a parsed product detail record that Moshi builds from JSON, including nested SKU, tag,
 * category and attribute lists. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null instead of failing. Spellings such as "paramterMap"
 * and "tages" must match the payload keys exactly, and tagIds, having no @Json annotation, maps by
 * its property name.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * As a data class, equals and hashCode include the var properties, so reassigning one after
 * parsing changes the object's hash.
 */
data class ProductDetailData(
	var tagIds: String? =null,

	@Json(name = "skus")
	val skus: List<SkuItems>? = null,

	@Json(name = "updateAt")
	val updateAt: Long? = null,

	@Json(name = "createAt")
	val createAt: Long? = null,

	@Json(name = "merchantName")
	val merchantName: String? = null,

	@Json(name = "cover")
	var cover: String? = null,

	@Json(name = "showPriceStr")
	var showPriceStr: String? = null,

	@Json(name = "videoUrl")
	var videoUrl: String? = null,

	@Json(name = "tages")
	val tages: List<TagsData>? = null,

	@Json(name = "alias")
	val alias: String? = null,

	@Json(name = "id")
	val id: Int? = null,

	@Json(name = "topping")
	val topping: Boolean? = null,

	@Json(name = "brandName")
	var brandName: String? = null,

	@Json(name = "paramterMap")
	var paramterMap: String? = null,

	@Json(name = "cates")
	val cates: Cates? = null,

	@Json(name = "soldNumber")
	val soldNumber: Int? = null,

	@Json(name = "sellingPoint")
	val sellingPoint: String? = null,

	@Json(name = "sort")
	val sort: Int? = null,

	@Json(name = "attrs")
	val attrs: List<AttrsItem>? = null,

	@Json(name = "imgUrl")
	var imgUrl: String? = null,

	@Json(name = "priceStr")
	val priceStr: String? = null,

	@Json(name = "unit")
	val unit: String? = null,

	@Json(name = "deleted")
	val deleted: Boolean? = null,

	@Json(name = "brandId")
	var brandId: Int? = null,

	@Json(name = "name")
	var name: String? = null,

	@Json(name = "categoryStr")
	val categoryStr: String? = null,

	@Json(name = "categoryId")
	var categoryId: Int? = null,

	@Json(name = "status")
	val status: Int? = null,

	@Json(name = "desc")
	var desc: String? = null
)
