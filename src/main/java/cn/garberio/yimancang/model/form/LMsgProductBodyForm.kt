package cn.garberio.yimancang.model.form

import cn.garberio.yimancang.pojo.ProductMsgVo
import com.squareup.moshi.Json

/**
 * A product message (type 2) left in a chat.
 */
data class LMsgProductBodyForm(
    @Json(name = "toId") var toId: String? = null,
    @Json(name = "msgRandomId") var msgRandomId: String? = null,
    @Json(name = "clientType") var clientType: Int? = null,
    @Json(name = "chatId") var chatId: Int? = null,
    @Json(name = "type") var type: Int? = null,
    @Json(name = "body") var body: ProductMsgVo? = null,
    @Json(name = "fromId") var fromId: String? = null
)
