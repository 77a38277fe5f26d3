/*
 * Groups a shop with its products; merchantId and merchantName simply return shopId and shopName.
 */
package cn.garberio.yimancang.pojo

/**
 * 确认订单里的一个店铺和它的商品，以 JSON 交给确认订单页
 */
data class ShopListData(
    val shopId: Int,
    val shopName: String,
    val shopAddress: String,
    val productList: List<ProductListData>
) {
    val merchantId: Int
        get() = shopId

    val merchantName: String
        get() = shopName
}
