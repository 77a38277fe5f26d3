/*
 * Holds one saved address as decoded from JSON by Moshi, with each property bound to a same-named
 * key through @Json. Every property is nullable and defaults to null, so a key absent from the
 * payload leaves that field null rather than failing. Callers must null-check even id and uid
 * before using them.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The region fields (province, city, area), street address, recipient name and phone are kept
 * separately; updateAt and createAt are Long values.
 */
data class DefaultAddress(@Json(name = "area")
                          val area: String? = null,
                          @Json(name = "uid")
                          val uid: Int? = null,
                          @Json(name = "defaultIn")
                          val defaultIn: Boolean? = null,
                          @Json(name = "address")
                          val address: String? = null,
                          @Json(name = "province")
                          val province: String? = null,
                          @Json(name = "phone")
                          val phone: String? = null,
                          @Json(name = "city")
                          val city: String? = null,
                          @Json(name = "name")
                          val name: String? = null,
                          @Json(name = "updateAt")
                          val updateAt: Long? = null,
                          @Json(name = "id")
                          val id: Int? = null,
                          @Json(name = "tag")
                          val tag: Int? = null,
                          @Json(name = "createAt")
                          val createAt: Long? = null)
