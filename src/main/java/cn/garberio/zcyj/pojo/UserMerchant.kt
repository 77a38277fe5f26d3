package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * 商家数据
 */
data class UserMerchant(
    @Json(name = "shopArea")
    var shopArea: String? = null,

    @Json(name = "companyArea")
    val companyArea: String? = null,

    @Json(name = "reasonal")
    val reasonal: String? = null,

    @Json(name = "companyName")
    val companyName: String? = null,

    @Json(name = "updateAt")
    val updateAt: Long? = null,

    @Json(name = "shopAddress")
    var shopAddress: String? = null,

    @Json(name = "createAt")
    val createAt: Long? = null,

    @Json(name = "merchantName")
    val merchantName: String? = null,

    @Json(name = "logisticsPrice")
    var logisticsPrice: Double? = null,

    @Json(name = "legalRepresentative")
    val legalRepresentative: String? = null,

    @Json(name = "registeredCapital")
    val registeredCapital: String? = null,

    @Json(name = "bricksAndMortar")
    val bricksAndMortar: Boolean? = null,

    @Json(name = "isSelfLifting")
    var isSelfLifting: Boolean? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "companyProvince")
    val companyProvince: String? = null,

    @Json(name = "ownerAdminId")
    val ownerAdminId: Int? = null,

    @Json(name = "companyCity")
    val companyCity: String? = null,

    @Json(name = "shopCity")
    var shopCity: String? = null,

    @Json(name = "isCommonLogistics")
    var isCommonLogistics: Boolean? = null,

    @Json(name = "businessLicenseLocation")
    val businessLicenseLocation: String? = null,

    @Json(name = "logoUrl")
    val logoUrl: String? = null,

    @Json(name = "fullLogisticsPrice")
    var fullLogisticsPrice: Double? = null,

    @Json(name = "merchantPhone")
    val merchantPhone: String? = null,

    @Json(name = "sourceType")
    val sourceType: Int? = null,

    @Json(name = "companyAddress")
    val companyAddress: String? = null,

    @Json(name = "businessLicenseNumber")
    val businessLicenseNumber: String? = null,

    @Json(name = "shopProvince")
    var shopProvince: String? = null,

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "lat")
    val lat: Double? = null,

    @Json(name = "lng")
    val lng: Double? = null
)
