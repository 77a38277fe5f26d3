package cn.garberio.zcyj.pojo

import java.math.BigDecimal

/**
 * Desc: 商户钱包信息
 */
data class MerchantWalletVo(

    /**
     * 主键id
     */
    val id: Int? = null,
    /**
     * 商户id
     */
    val merchantId: Int? = null,
    /**
     * 总余额
     */
    val money: BigDecimal? = null,
    /**
     *  可用余额
     */
    val enableMoney: BigDecimal? = null,
    /**
     * 不可用余额
     */
    val unableMoney: BigDecimal? = null,
    /**
     * 创建时间
     */
    val createAt: Long? = null,
    /**
     * 更新时间
     */
    val updatedAt: Long? = null,
    /**
     * 是否删除
     */
    val deleted: Boolean? = null
)
