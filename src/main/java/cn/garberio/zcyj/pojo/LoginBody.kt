/*
 * Models a login payload of account, password and a boolean flag, each mapped to a same-named JSON
 * key.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class LoginBody(
    @Json(name = "account")
    val account: String? = null,
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "passFlag")
    val passFlag: Boolean? = null
)
