package cn.garberio.yimancang.pojo

/**
 * 确认订单里的一个商品 sku
 */
data class ProductListData(
    val skuId: Int,
    val skuName: String?,
    val amount: Int,
    val price: Double,
    val productName: String,
    val productCover: String,
    val productAliasId: String,
    val stock: Int? = null,
    val point: Double? = null
)
