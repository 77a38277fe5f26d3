/*
 * Product message payload that is both Moshi-mapped and Parcelable, so it can ride in a Bundle or
 * Intent between Android components. Parceling writes six Strings in declaration order, then type
 * as a boxed value.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * 商品消息的内容（type 2）：商品详情把它作为 "product_data" 带进聊天
 */
data class ProductMsgVo(
    @Json(name = "aliasId")
    var aliasId: String? = null,
    @Json(name = "productId")
    var productId: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "price")
    var price: String? = null,
    @Json(name = "cover")
    var cover: String? = null,
    @Json(name = "type")
    var type: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aliasId)
        parcel.writeString(productId)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(cover)
        // writeValue keeps type nullable, writing a null marker instead of failing when type is
        // null.
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductMsgVo> {
        override fun createFromParcel(parcel: Parcel): ProductMsgVo {
            // Reads fields positionally into the constructor, so the order must match
            // writeToParcel exactly; swapping two writes would, for example, put title into
            // productId.
            return ProductMsgVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<ProductMsgVo?> {
            return arrayOfNulls(size)
        }
    }
}
