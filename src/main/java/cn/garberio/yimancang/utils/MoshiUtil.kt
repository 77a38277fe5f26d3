/*
 * Turns JSON strings into message, order and product body objects and turns the matching outgoing
 * value objects back into JSON, all through Moshi with the Kotlin reflection adapter factory. Each
 * method builds its own Moshi instance and adapter on every call, so no state is shared and the
 * calls can be made in any order.
 */
package cn.garberio.yimancang.utils

import cn.garberio.yimancang.pojo.MsgTextBody
import cn.garberio.yimancang.pojo.OrderMsgBody
import cn.garberio.yimancang.pojo.MsgOrderVo
import cn.garberio.yimancang.pojo.MsgProductVo
import cn.garberio.yimancang.pojo.MsgTextVo
import cn.garberio.yimancang.pojo.ProductMsgVo

import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import java.io.IOException

object MoshiUtil {

    @Throws(IOException::class)
    fun ofMsgVo(json: String): MsgTextBody? {
        // Empty or whitespace-only input returns null without touching Moshi; otherwise malformed
        // JSON surfaces as the declared IOException from fromJson.
        if (json.isBlank()) {
            return null
        }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgTextBody::class.java)
        return moshi.fromJson(json)
    }

    @Throws(IOException::class)
    fun ofMsgOrderVo(json: String): OrderMsgBody? {
        if (json.isBlank()) {
            return null
        }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(OrderMsgBody::class.java)
        return moshi.fromJson(json)
    }

    @Throws(IOException::class)
    fun ofMsgProductVo(json: String): ProductMsgVo? {
        if (json.isBlank()) {
            return null
        }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ProductMsgVo::class.java)
        return moshi.fromJson(json)
    }

    /**
     * The three serialisers mirror the readers but take the outgoing value types, which differ
     * from the types the readers return.
     */
    fun toMsgTextString(msgTextVo: MsgTextVo): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgTextVo::class.java)
        return moshi.toJson(msgTextVo)
    }

    fun toOrderString(order: MsgOrderVo): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgOrderVo::class.java)
        return moshi.toJson(order)
    }

    fun toProductString(product: MsgProductVo): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgProductVo::class.java)
        return moshi.toJson(product)
    }
}
