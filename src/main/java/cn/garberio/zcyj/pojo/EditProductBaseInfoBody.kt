/*
 * Moshi-mapped JSON body holding product base info: cover, imgUrl and videoUrl strings, an integer
 * brandId, a tagIds string, name and desc.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * tagIds is typed as one String rather than a list, so several tag ids have to be packed into that
 * single string before building the body.
 */
data class EditProductBaseInfoBody(
        @Json(name="cover")
        val cover : String ?= null,
        @Json(name="imgUrl")
        val imgUrl : String ?= null,
        @Json(name="videoUrl")
        val videoUrl : String ?= null,
        @Json(name="brandId")
        val brandId : Int ?= null,
        @Json(name="tagIds")
        val tagIds : String ?= null,
        @Json(name="name")
        val name : String ?= null,
        @Json(name="desc")
        val desc : String ?= null
)
