package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

data class ProductDetailData(

	@Json(name="productId")
	val productId: Long? = null,

	@Json(name="status")
	val status: Int? = null,

	@Json(name="aliasId")
	val aliasId: String? = null,

	@Json(name="merchantId")
	val merchantId: Int? = null,

	@Json(name="mqttMerchantId")
	val mqttMerchantId: Int? = null,

	@Json(name="bannerUrls")
	val bannerUrls: List<String>? = null,

	@Json(name="name")
	val name: String? = null,

	@Json(name="cover")
	val cover: String? = null,

	@Json(name="priceStr")
	val priceStr: String? = null,

	@Json(name="showPriceStr")
	val showPriceStr: String? = null,

	@Json(name="showPrice")
	val showPrice: String? = null,

	@Json(name="soldNumber")
	val soldNumber: Int? = null,

	@Json(name="paramterMap")
	val paramterMap: String? = null,

	@Json(name="desc")
	val desc: String? = null,

	@Json(name="productSkus")
	val productSkus: List<ProductSkusItem>? = null,

	@Json(name="guarantees")
	val guarantees: List<GuaranteesItem?>? = null,

	@Json(name="platformGuaranteeDtoList")
	val platformGuaranteeDtoList: List<GuaranteesItem?>? = null,

	@Json(name="logisticsServices")
	val logisticsServices: List<LogisticsServicesItem?>? = null,

	@Json(name="attrs")
	val attrs: List<AttrsItem>? = null,

	@Json(name="collection")
	val collection: Boolean? = null,

	@Json(name="collectionId")
	val collectionId: Int? = null,

	@Json(name="startTime")
	val startTime: Long? = null,

	@Json(name="endTime")
	val endTime: Long? = null,

	@Json(name="buyLimitNum")
	val buyLimitNum: Int? = null,

	@Json(name="min")
	val min: Int? = null,

	@Json(name="discountDes")
	val discountDes: String? = null,

	@Json(name="originalPrice")
	val originalPrice: String? = null,

	@Json(name="discountMinPrice")
	val discountMinPrice: BigDecimal? = null,

	@Json(name="flashSaleStockNum")
	val flashSaleStockNum: Int? = null,

	@Json(name="flashSaleFullStockNum")
	val flashSaleFullStockNum: Int? = null,

	@Json(name="flashSaleStockSoldNum")
	val flashSaleStockSoldNum: Int? = null,

	@Json(name="buyNum")
	val buyNum: Int? = null,

	@Json(name="groupSkuVos")
	val groupSkuVos: List<ProductSkusItem?>? = null,

	@Json(name="videoUrls")
	val videoUrls: List<String>? = null,

	@Json(name="coupons")
	val coupons: List<CouponsItem?>? = null,

	@Json(name="dotDto")
	val dotDto: DotDtoValue? = null
)
