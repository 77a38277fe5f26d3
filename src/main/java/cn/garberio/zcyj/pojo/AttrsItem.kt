/*
 * Attribute entry read by Moshi, holding nested values and a parentId, and usable directly as an
 * option in a contrarywind picker.
 */
package cn.garberio.zcyj.pojo

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.Json

/**
 * The name and desc properties are vars, so an instance can be edited in place.
 */
data class AttrsItem(
    @Json(name = "values") val values: List<ValuesItem>? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "updateAt") val updateAt: Long? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "parentId") val parentId: Int? = null,
    @Json(name = "createAt") val createAt: Long? = null,
    @Json(name = "desc") var desc: String? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        // The picker shows the name; a null name becomes an empty string, so the label is never
        // null.
        return name ?: ""
    }
}
