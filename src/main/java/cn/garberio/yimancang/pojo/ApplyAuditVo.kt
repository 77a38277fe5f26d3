package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 申请审核相关参数
 *
 * @property userId 用户ID
 * @property phone 手机号
 * @property merchantContact 联系人
 * @property merchantPhone 电话
 * @property allianceId 联盟ID
 * @property idCard 身份证
 * @property legalRepresentative 法人
 */
data class ApplyAuditVo (
    @Json(name = "userId")                  val userId: Int?              = null,
    @Json(name = "phone")                   val phone: String?            = null,
    @Json(name = "merchantType")            val merchantType: Int?        = null,
    @Json(name = "merchantContact")         val merchantContact: String?  = null,
    @Json(name = "merchantPhone")           val merchantPhone: String?    = null,
    @Json(name = "companyProvince")         val companyProvince: String?  = null,
    @Json(name = "companyCity")             val companyCity: String?      = null,
    @Json(name = "companyArea")             val companyArea: String?      = null,
    @Json(name = "allianceId")              val allianceId: Int?          = null,
    @Json(name = "companyName")             val companyName: String?      = null,
    @Json(name = "idCard")                  val idCard: String?           = null,
    @Json(name = "isDebt")                  val isDebt: Int?              = null,
    @Json(name = "isKnown")                 val isKnown: Int?             = null,
    @Json(name = "merchantName")            val merchantName: String?     = null,
    @Json(name = "shopProvince")            val shopProvince: String?     = null,
    @Json(name = "shopCity")                val shopCity: String?         = null,
    @Json(name = "shopArea")                val shopArea: String?         = null,
    @Json(name = "shopAddress")             val shopAddress: String?      = null,
    @Json(name = "moneyPicture")            val moneyPicture: String?     = null,
    @Json(name = "others")                  val others: String?           = null,
    @Json(name = "remarks")                 val remarks: String?          = null,
    @Json(name = "legalRepresentative")     val legalRepresentative: String?     = null,
    @Json(name = "businessLicenseNumber")   val businessLicenseNumber: String?   = null,
    @Json(name = "businessLicenseLocation") val businessLicenseLocation: String? = null,
    @Json(name = "passFlag")                val passFlag: Boolean?        = null,
    @Json(name = "passMd")                  val passMd: String?           = null,
    @Json(name = "passSalt")                val passSalt: String?         = null
) { }
