/*
 * Describes one category node decoded by Moshi, whose sons list holds child nodes of the same
 * type, so a response forms a tree of any depth. Implementing IPickerViewData lets these nodes be
 * passed straight to a picker as entries.
 */
package cn.garberio.zcyj.pojo

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.Json

data class CatesData(
    @Json(name = "level")
    val level: Int? = null,
    @Json(name = "bannerUrl")
    val bannerUrl: String? = null,
    @Json(name = "updateAt")
    val updateAt: Long? = null,
    @Json(name = "pid")
    val pid: Int? = null,
    @Json(name = "sort")
    val sort: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null,
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "deleted")
    val deleted: Boolean? = null,
    @Json(name = "sons")
    val sons: List<CatesData>? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "desc")
    val desc: String? = null
) : IPickerViewData {
    /**
     * A missing name yields an empty string, so the picker never gets null.
     */
    override fun getPickerViewText() = name ?: ""
}
