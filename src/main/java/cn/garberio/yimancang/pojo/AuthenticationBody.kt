/*
 * Groups a uid, an idCard string and a name, each nullable and defaulting to null.
 */
package cn.garberio.yimancang.pojo

data class AuthenticationBody(val uid : Int? = null,
                              val idCard : String? = null,
                              val name: String? = null)
