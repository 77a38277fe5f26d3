/*
 * Holds one item of an order as Moshi maps it to and from JSON. It carries product and SKU
 * details, discount, point and adjusted prices, quantity, bargain and group-buy progress, refund
 * and exchange ids, statuses and an optional coupon. Each @Json name equals its property name, so
 * the JSON keys are the Kotlin names. Every property is nullable and defaults to null, so an item
 * can be built from any subset of fields.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Only the bargain fields are var, so code holding an item can change them in place. All other
 * properties are val and change only through copy(). Money fields are BigDecimal except
 * perPayPrice, which is a Double. The times are Long values whose unit the class leaves open.
 */
data class OrderItemsItem(
    @Json(name = "orderItemId") val orderItemId: String? = null,
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productCover") val productCover: String? = null,
    @Json(name = "skuId") val skuId: Int? = null,
    @Json(name = "skuAttrsName") val skuAttrsName: String? = null,
    @Json(name = "platformDiscountPrice") val platformDiscountPrice: BigDecimal? = null,
    @Json(name = "merchantDiscountPrice") val merchantDiscountPrice: BigDecimal? = null,
    @Json(name = "pointPrice") val pointPrice: BigDecimal? = null,
    @Json(name = "adjustPrice") val adjustPrice: BigDecimal? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    //砍价
    @Json(name = "bargainProductId") var bargainProductId:Int?=null,
    @Json(name = "bargainUserJoinId") var bargainUserJoinId:Int?=null,
    @Json(name = "bargainProductSkuId") var bargainProductSkuId:Int?=null,
    @Json(name = "bargainedNum") var bargainedNum:Int?=null,
    @Json(name = "bargainedPrice") var bargainedPrice:BigDecimal?=null,
    @Json(name = "bargainTargetPrice") var bargainTargetPrice:BigDecimal?=null,
    @Json(name = "bargainStartTime") var bargainStartTime:Long?=null,
    @Json(name = "bargainEndTime") var bargainEndTime:Long?=null,
    @Json(name = "bargainRemainTime") var bargainRemainTime:Long?=null,
    @Json(name = "bargainStatus") var bargainStatus:Int?=null,
    //拼团
    @Json(name = "groupProductId")val groupProductId:Int?=null,
    @Json(name = "groupUserJoinId")val groupUserJoinId:Int?=null,
    @Json(name = "groupStartTime")val groupStartTime:Long?=null,
    @Json(name = "groupEndTime")val groupEndTime:Long?=null,
    @Json(name = "groupRemainTime")val groupRemainTime:Long?=null,
    @Json(name = "groupRequiredNumber")val groupRequiredNumber:Int?=null,
    @Json(name = "groupMemberNumber")val groupMemberNumber:Int?=null,
    @Json(name = "groupStatus")val groupStatus:Int?=null,
    @Json(name = "groupRole")val groupRole:Int?=null,
    @Json(name = "refundId")val refundId:Long?=null,
    @Json(name = "exchangeId")val exchangeId:Long?=null,
    @Json(name = "status")val status:Int?=null,
    @Json(name = "afterSaleStatus")val afterSaleStatus:Int?=null,
    @Json(name = "orderId")val orderId:String?=null,
    @Json(name = "couponDto")val couponDto: CouponDto?=null,
    @Json(name = "perPayPrice")val perPayPrice:Double?=null,
    @Json(name = "payPrice")val payPrice: BigDecimal?=null,
)
