package cn.garberio.yimancang.pojo

import java.math.BigDecimal

/**
 * 申请分享码所需的内容：type 0 拼团 2 秒杀 3 商品 4 砍单 5 团购
 */
data class ShareCodeData(
    val targetId: String? = null,
    val targetTitle: String? = null,
    val targetImg: String? = null,
    val type: Int? = null,
    val price: BigDecimal? = null,
    val point: BigDecimal? = null
)
