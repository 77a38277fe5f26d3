/*
 * Request body naming the bank card to delete by id.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class DeleteBankForm(
    @Json(name = "id") val id: Int? = null
)
