package cn.garberio.yimancang.pojo

/**
 * What the join-group dialog needs of the product on screen: its skus and attributes, the shop,
 * and the lookups from a sorted attribute-value selection to price, image, stock, sku id and
 * discount id.
 */
data class GroupLinkData(
    val productSkus: ArrayList<ProductSkusItem>? = null,
    val productDetail: GroupProductDetailData? = null,
    val shopData: ShopData? = null,
    val attrs: ArrayList<AttrsItem>? = null,
    val result: ArrayList<ArrayList<Int>>? = null,
    val add: ArrayList<ArrayList<Int>>? = null,
    val groupPriceMap: HashMap<ArrayList<Int>, Double>? = null,
    val imageMap: HashMap<ArrayList<Int>, String>? = null,
    val quantityMap: HashMap<ArrayList<Int>, Int>? = null,
    val skuIdMap: HashMap<ArrayList<Int>, Int>? = null,
    val showPrice: String? = null,
    val discountIdMap: HashMap<ArrayList<Int>, Int>? = null
)
