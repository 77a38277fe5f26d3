/*
 * A role parsed by Moshi that nests UserPermissionsItem entries; a missing permissions key leaves
 * null, not an empty list.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class UserRoles(

	@Json(name = "permissions")
	val permissions: List<UserPermissionsItem>? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "id")
	val id: Int? = null,

	@Json(name = "sort")
	val sort: Int? = null,

	@Json(name = "desc")
	val desc: String? = null
)
