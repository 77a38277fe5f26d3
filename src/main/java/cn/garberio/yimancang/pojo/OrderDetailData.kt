package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * 订单详情model
 */
data class OrderDetailData(
    @Json(name = "orders")
    val orders: List<OrdersDetailOrders>? = null, // 商品列表

    @Json(name = "payId")
    val payId: String? = null,

    @Json(name = "orderId")
    val orderId: String? = null, // 订单号

    @Json(name = "platformDiscountPrice")
    val platformDiscountPrice: Double? = null, // 平台优惠总额

    @Json(name = "merchantDiscountPrice")
    val merchantDiscountPrice: Double? = null, // 商家优惠总额

    @Json(name = "totalPrice")
    val totalPrice: Double? = null, // 商品总价

    @Json(name = "payPrice")
    val payPrice: BigDecimal? = null, //订单总额

    @Json(name = "totalPoint")
    val totalPoint: BigDecimal? = null, //使用积分数量

    @Json(name = "pointPrice")
    val pointPrice: BigDecimal? = null, //积分可抵扣

    @Json(name = "walletPrice")
    val walletPrice: BigDecimal? = null, //余额可抵扣

    @Json(name = "adjustPrice")
    val adjustPrice: BigDecimal? = null, // 调价

    @Json(name = "logisticsPrice")
    val logisticsPrice: Double? = null, //  运费

    @Json(name = "logisticCode")
    val logisticCode: String? = null, //快递单号

    @Json(name = "logisticCompany")
    val logisticCompany: String? = null, // 快递公司

    @Json(name = "quantity")
    val quantity: Int? = null, // 商品数量

    @Json(name = "receiveName")
    val receiveName: String? = null, // 收货人

    @Json(name = "receivePhone")
    val receivePhone: String? = null, // 手机号码

    @Json(name = "receiveAddressId")
    val receiveAddressId: Int? = null, // 收货地址id

    @Json(name = "receiveCity")
    val receiveCity: String? = null, // 城市

    @Json(name = "receiveArea")
    val receiveArea: String? = null, // 区县

    @Json(name = "receiveAddress")
    val receiveAddress: String? = null, // 详细地址

    @Json(name = "createAt")
    val createAt: Long? = null, // 创建时间

    @Json(name = "payAt")
    val payAt: Long? = null, // 付款时间

    @Json(name = "consignAt")
    val consignAt: Long? = null, // 发货时间

    @Json(name = "signAt")
    val signAt: Long? = null, // 签收时间

    @Json(name = "receiveProvince")
    val receiveProvince: String? = null // 省份
)
