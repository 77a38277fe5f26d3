/*
 * Mutable point with a distance; all three values are required and non-null.
 */
package cn.garberio.yimancang.pojo

import java.math.BigDecimal

data class SiteMapDotVo(

    var lat: BigDecimal,
    var lng: BigDecimal,

    var distance: Int
)
