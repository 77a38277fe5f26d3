/*
 * Both methods build a new Moshi with the Kotlin reflection adapter factory on each call. Each
 * then takes an adapter for the one class it reads or writes.
 */
package cn.garberio.zcyj.ui.utils

import cn.garberio.zcyj.pojo.MsgTextBody
import cn.garberio.zcyj.pojo.MsgTextVo

import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * Chat messages as JSON: the body of a history entry is read, an outgoing MsgTextVo is written.
 */
object MoshiUtil {

    /** A message body ({"msg":..} or {"url":..}); blank text gives null. */
    @Throws(IOException::class)
    fun ofMsgVo(json: String): MsgTextBody? {
        if (json.isBlank()) {
            return null
        }
        // fromJson can also return null when the text is the JSON literal null.
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgTextBody::class.java).fromJson(json)
    }

    fun toMsgTextString(msgTextVo: MsgTextVo): String =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgTextVo::class.java).toJson(msgTextVo)
}
