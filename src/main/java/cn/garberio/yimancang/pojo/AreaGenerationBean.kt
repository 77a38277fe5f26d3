/*
 * Holds one merchant or company record: shop and company addresses, licence and contract details,
 * logistics prices and status codes. It implements the pickerview library's IPickerViewData
 * interface, so a list of these records can fill a picker wheel. Each entry in that wheel is
 * labelled by its company name.
 */
package cn.garberio.yimancang.pojo

import com.contrarywind.interfaces.IPickerViewData
import java.math.BigDecimal

/**
 * Every property defaults to null, so a record can be built from any subset of values. As a data
 * class, its equality and copy cover all properties, including the timestamps.
 */
data class AreaGenerationBean(
    val allianceId: Int? = null,
    val ban: Boolean? = null,
    val bricksAndMortar: Boolean? = null,
    val businessLicenseLocation: String? = null,
    val businessLicenseNumber: String? = null,
    val companyAddress: String? = null,
    val companyArea: String? = null,
    val companyCity: String? = null,
    val companyName: String? = null,
    val companyProvince: String? = null,
    val createAt: Long? = null,
    val fullLogisticsPrice: BigDecimal? = null,
    val id: Int? = null,
    val idCard: String? = null,
    val isCommonLogistics: Boolean? = null,
    val isDebt: Int? = null,
    val isKnow: Int? = null,
    val isSelfLifting: Boolean? = null,
    val isSelfSupport: Int? = null,
    val lat: Double? = null,
    val legalRepresentative: String? = null,
    val lng: Double? = null,
    val logisticsPrice: BigDecimal? = null,
    val logoUrl: String? = null,
    val merchantContact: String? = null,
    val merchantName: String? = null,
    val merchantPhone: String? = null,
    val merchantType: Int? = null,
    val moneyPicture: String? = null,
    val moneyStatus: Int? = null,
    val operatingTime: Long? = null,
    val others: String? = null,
    val ownerAdminId: Int? = null,
    val providerId: Int? = null,
    val registeredCapital: String? = null,
    val remarks: String? = null,
    val role: Int? = null,
    val shopAddress: String? = null,
    val shopArea: String? = null,
    val shopCity: String? = null,
    val shopProvince: String? = null,
    val signingEndTime: Long? = null,
    val signingTime: Long? = null,
    val sourceType: Int? = null,
    val updateAt: Long? = null
) : IPickerViewData {

    // Gives the picker label. A null companyName shows as an empty row, not the text "null", and
    // no other field is used in its place.
    override fun getPickerViewText() = companyName ?: ""
}
