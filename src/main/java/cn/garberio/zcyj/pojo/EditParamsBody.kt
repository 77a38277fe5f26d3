/*
 * Moshi-mapped JSON body combining a string paramterMap, a list of SkuItems, an integer categoryId
 * and an integer isUpdateSku flag.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * The key is spelled paramterMap in both the property and the annotation, so correcting the
 * spelling changes the JSON key.
 */
data class EditParamsBody(
        @Json(name = "paramterMap")
        val paramterMap : String ?= null,
        @Json(name = "skus")
        val skus : List<SkuItems> ?= null,
        @Json(name = "categoryId")
        val categoryId : Int ?= null,
        @Json(name = "isUpdateSku")
        val isUpdateSku : Int ?= null
)
