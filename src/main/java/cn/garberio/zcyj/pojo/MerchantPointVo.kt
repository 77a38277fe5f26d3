package cn.garberio.zcyj.pojo

import java.math.BigDecimal

/**
 * Desc: 商户积分明细
 */
data class MerchantPointVo(
    /**
     * 主键id
     */
    val id: Int? = null,
    /**
     * 商户id
     */
    val merchantId: Int? = null,
    /**
     * 积分
     */
    val point: BigDecimal? = null,
    /**
     * 已使用积分
     */
    val usedPoint: BigDecimal? = null,
    /**
     * 待发积分
     */
    val waitPoint: BigDecimal? = null,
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
