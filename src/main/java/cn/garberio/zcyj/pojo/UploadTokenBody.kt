/*
 * Wraps one nullable Int, type, the only field of the upload-token request body.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class UploadTokenBody(

    @Json(name = "type")
    val type: Int? = null
)
