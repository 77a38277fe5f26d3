package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

/**
 * The manager application as it is sent; every field is filled in before submitting.
 */
data class ApplyForManagerStatusForm(
    @Json(name = "userId") val userId: Long,
    @Json(name = "name") val name: String,
    @Json(name = "gender") val gender: String,
    @Json(name = "birthday") val birthday: Long,
    @Json(name = "phone") val phone: String,
    @Json(name = "idCard") val idCard: String,
    @Json(name = "wechatId") val wechatId: String,
    @Json(name = "idCardPicture") val idCardPicture: String,
    @Json(name = "facePicture") val facePicture: String
)
