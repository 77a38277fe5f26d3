/*
 * Holds a merchant's company, shop and business-license details as a data class, with each
 * property tied by Moshi's @Json to a JSON key spelled exactly like it. Renaming a Kotlin property
 * therefore leaves the JSON key unchanged, but editing a @Json name changes the key on the wire.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every parameter defaults to null, so callers can name only the fields they have, and copy() can
 * change one field while keeping the rest. Moshi leaves null properties out of its output unless
 * its writer is set to serialize nulls.
 */
data class ApplyAuditBody(
    @Json(name = "shopArea")
    val shopArea: String? = null,
    @Json(name = "companyCity")
    val companyCity: String? = null,
    @Json(name = "shopCity")
    val shopCity: String? = null,
    @Json(name = "businessLicenseLocation")
    val businessLicenseLocation: String? = null,
    @Json(name = "companyArea")
    val companyArea: String? = null,
    @Json(name = "companyName")
    val companyName: String? = null,
    @Json(name = "shopAddress")
    val shopAddress: String? = null,
    @Json(name = "merchantName")
    val merchantName: String? = null,
    @Json(name = "legalRepresentative")
    val legalRepresentative: String? = null,
    @Json(name = "merchantPhone")
    val merchantPhone: String? = null,
    @Json(name = "merchantContact")
    val merchantContact: String? = null,
    @Json(name = "lat")
    val lat: Double? = null,
    @Json(name = "lng")
    val lng: Double? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "registeredCapital")
    val registeredCapital: String? = null,
    @Json(name = "bricksAndMortar")
    val bricksAndMortar: Int? = null,
    @Json(name = "companyAddress")
    val companyAddress: String? = null,
    @Json(name = "businessLicenseNumber")
    val businessLicenseNumber: String? = null,
    @Json(name = "shopProvince")
    val shopProvince: String? = null,
    @Json(name = "companyProvince")
    val companyProvince: String? = null,
)
