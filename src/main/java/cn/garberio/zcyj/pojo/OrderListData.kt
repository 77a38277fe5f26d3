/*
 * Models one order record that Moshi decodes from JSON, binding each property to the JSON key
 * named in its @Json annotation.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON, or sent
 * as null, leaves that field null instead of failing the decode. Callers must therefore null-check
 * each value, including quantity, the price fields and orderItems. As a data class, two instances
 * compare equal when all their fields match, and copy() can change single fields.
 */
data class OrderListData(
    @Json(name="receivePhone")val receivePhone:String?=null,
    @Json(name="receiveProvince")val receiveProvince:String?=null,
    @Json(name="receiveCity")val receiveCity:String?=null,
    @Json(name="receiveArea")val receiveArea:String?=null,
    @Json(name="receiveAddress")val receiveAddress:String?=null,
    @Json(name="quantity")val quantity:Int?=null,
    @Json(name="orderId")val orderId:String?=null,
    @Json(name="totalPrice")val totalPrice:Double?=null,
    @Json(name="type")val type:Int?=null,
    @Json(name="orderItems")val orderItems:List<OrderListItems>?=null,
    @Json(name="createAt")val createAt:Long?=null,
    @Json(name="closeAt")val closeAt:Long?=null,
    @Json(name="signAt")val signAt:Long?=null,
    @Json(name="logisticsPrice")val logisticsPrice:Double?=null,
    @Json(name="totalPoint")val totalPoint:Double?=null,
    @Json(name="adjustPrice")val adjustPrice:Double?=null,
    @Json(name="merchantDiscountPrice")val merchantDiscountPrice:Double?=null,
    @Json(name="receiveName")val receiveName:String?=null,
    @Json(name="merchantId")val merchantId:Int?=null,
    @Json(name="payPrice")val payPrice:Double?=null,
    @Json(name="pointPrice")val pointPrice:Double?=null,
    @Json(name="walletPrice")val walletPrice:Double?=null,
    @Json(name="isRemind")val isRemind:Int?=null,
    @Json(name="platformDiscountPrice")val platformDiscountPrice:Double?=null,
    @Json(name="merchantAddress")val merchantAddress:String?=null,
    @Json(name="payId")val payId:String?=null,
    @Json(name="logisticsType")val logisticsType:Int?=null,
    @Json(name="buyerMessage")val buyerMessage:String?=null,
    @Json(name="status")val status:Int?=null
)
