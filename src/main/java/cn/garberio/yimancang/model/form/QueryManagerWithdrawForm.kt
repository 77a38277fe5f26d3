/*
 * Paging request for the withdrawals of uid, by offset and limit.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class QueryManagerWithdrawForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "limit") val limit: Int? = null
)
