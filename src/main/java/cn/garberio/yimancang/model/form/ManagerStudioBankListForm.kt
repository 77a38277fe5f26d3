/*
 * Paging request: offset and limit of the bank list.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class ManagerStudioBankListForm(
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "limit") val limit: Int? = null
)
