package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 协商历史
 */
data class RefundsHistoryData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "des")
    val des: String? = null,
    @Json(name = "imgs")
    val imgs: String? = null,
    @Json(name = "updateAt")
    val updateAt: Long? = null,
    @Json(name = "source")
    val source: Int? = null
)
