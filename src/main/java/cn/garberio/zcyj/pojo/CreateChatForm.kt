package cn.garberio.zcyj.pojo

/**
 * 创建对话时的请求参数
 */
data class CreateChatForm(
    var uid: Int? = null,
    var merchantId: Int? = null
)
