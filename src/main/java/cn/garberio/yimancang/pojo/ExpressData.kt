/*
 * A logistics company from the server, with a selection flag kept on the object itself.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A logistics company, shown as a filter chip; selected is the chip state on the screen.
 */
data class ExpressData(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "createAt") val createAt: Long? = null,
    @Json(name = "selected") private var selected: Boolean = false
) {
    val isSelected: Boolean
        get() = selected

    /**
     * Changes this instance in place; because selected is a constructor property, equals and
     * hashCode change along with it.
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
