package cn.garberio.zcyj.pojo

/**
 * Desc: 商户钱包
 */
data class MerchantWalletBean(
    val code: Int? = null,
    val data: MerchantWalletVo? = null,
    val success: Boolean? = null,
    val message: String? = null
)
