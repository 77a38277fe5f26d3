/*
 * Gson type token used to decode a mutable list of cart product entries.
 */
package cn.garberio.yimancang.ui.activity

import cn.garberio.yimancang.pojo.CartProductListData

import com.google.gson.reflect.TypeToken

internal class CartProductListTypeToken : TypeToken<MutableList<CartProductListData>>()
