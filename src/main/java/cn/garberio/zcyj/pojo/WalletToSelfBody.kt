/*
 * Request body; Moshi writes price under the JSON key point.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

data class WalletToSelfBody(

	@Json(name="merchantId")
	val merchantId: Int? = null,

	@Json(name="point")
	val price: BigDecimal? = null
)
