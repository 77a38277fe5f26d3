/*
 * Moshi maps a permission JSON object onto this immutable record, and every field defaults to
 * null, so a key missing from the payload leaves that property null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class UserPermissionsItem(

	@Json(name = "roleId")
	val roleId: Int? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "id")
	val id: Int? = null,

	@Json(name = "type")
	val type: String? = null,

	@Json(name = "httpMethod")
	val httpMethod: String? = null,

	@Json(name = "uri")
	val uri: String? = null,

	@Json(name = "parentId")
	val parentId: Int? = null,

	@Json(name = "desc")
	val desc: String? = null
)
