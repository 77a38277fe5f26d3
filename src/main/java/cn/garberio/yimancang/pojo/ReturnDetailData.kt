/*
 * Holds one after-sales refund or return record as Moshi reads it, and makes it Parcelable so it
 * can travel in an Intent or Bundle. writeToParcel and createFromParcel must stay in step, because
 * the reader consumes values in exactly the order the writer wrote them. Adding, removing or
 * reordering a property means changing both methods and the constructor order together; otherwise
 * values shift into the wrong slots.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * 退款、退货的详情；status 为售后状态
 */
data class ReturnDetailData(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "orderItemId")
    val orderItemId: String? = null,
    @Json(name = "payId")
    val payId: String? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "merchantName")
    val merchantName: String? = null,
    @Json(name = "merchantPhone")
    val merchantPhone: String? = null,
    @Json(name = "merchantAddress")
    val merchantAddress: String? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null,
    @Json(name = "productName")
    val productName: String? = null,
    @Json(name = "productCover")
    val productCover: String? = null,
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "skuAttrsName")
    val skuAttrsName: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "refundedPrice")
    val refundedPrice: Double? = null,
    @Json(name = "buyerMessage")
    val buyerMessage: String? = null,
    @Json(name = "imgs")
    val imgs: String? = null,
    @Json(name = "refuseReason")
    val refuseReason: String? = null,
    @Json(name = "logisticsCompany")
    val logisticsCompany: String? = null,
    @Json(name = "logisticsNumber")
    val logisticsNumber: String? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null,
    @Json(name = "updateAt")
    val updateAt: Long? = null
) : Parcelable {

    /**
     * Strings carry their own null; the other values go through writeValue, which also keeps null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each entry with its type, so no separate presence flag is needed.
        // readValue returns the boxed number, and the cast in createFromParcel turns it back into
        // Long?.
        parcel.writeValue(id)
        parcel.writeString(orderId)
        parcel.writeString(orderItemId)
        parcel.writeString(payId)
        parcel.writeValue(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(merchantPhone)
        parcel.writeString(merchantAddress)
        parcel.writeString(productAliasId)
        parcel.writeString(productName)
        parcel.writeString(productCover)
        parcel.writeValue(skuId)
        parcel.writeString(skuAttrsName)
        parcel.writeValue(quantity)
        parcel.writeString(reason)
        // refundedPrice is a Double written the same way; its type tag has to match the Double?
        // cast on the reading side.
        parcel.writeValue(refundedPrice)
        parcel.writeString(buyerMessage)
        parcel.writeString(imgs)
        parcel.writeString(refuseReason)
        parcel.writeString(logisticsCompany)
        parcel.writeString(logisticsNumber)
        parcel.writeValue(status)
        parcel.writeValue(createAt)
        parcel.writeValue(updateAt)
    }

    // No file descriptors are written, so the content bitmask is 0.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android parcel
    // machinery looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<ReturnDetailData> {
        override fun createFromParcel(parcel: Parcel): ReturnDetailData {
            // Arguments are read positionally in the exact write order, twenty-four in all:
            // strings with readString, numbers with readValue and a nullable cast. A mismatch in
            // order or count reads the wrong entries into every later field.
            return ReturnDetailData(
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readValue(Long::class.java.classLoader) as Long?
            )
        }

        /**
         * Returns an array of the requested size for Parcelable arrays, with every slot starting
         * as null.
         */
        override fun newArray(size: Int): Array<ReturnDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
