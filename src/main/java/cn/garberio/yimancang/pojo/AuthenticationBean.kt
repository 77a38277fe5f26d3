/*
 * Carries a code, message and string data; success has no default, so it must always be supplied.
 */
package cn.garberio.yimancang.pojo

data class AuthenticationBean(val code : Int? = null,
                              val message : String? = null,
                              val data : String? = null,
                              val success : Boolean)
