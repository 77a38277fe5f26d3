/*
 * Holds one bill history record decoded from JSON with Moshi and lets it pass between Android
 * components as a Parcelable. Moshi fills the constructor properties from the JSON keys named in
 * the @Json annotations. writeToParcel flattens every property into a Parcel, and the CREATOR
 * companion builds an equal object by reading the same values back in the same order. A Parcel
 * carries no field names, so the write sequence, the read sequence and the constructor parameter
 * order must all stay aligned. Each object is immutable once built, and no state is shared between
 * calls.
 */
package cn.garberio.zcyj.pojo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * All 35 properties are nullable and default to null, so a record can be built with any subset of
 * them. Data class equality and copy cover every property. The constructor parameter order is the
 * order createFromParcel relies on, because it passes its arguments by position.
 */
data class BillHistoryData(@Json(name = "createAt")
                           val createAt: Long? = null,
                           @Json(name = "deleted")
                           val deleted: Boolean? = null,
                           @Json(name = "dotCommission")
                           val dotCommission: Double? = null,
                           @Json(name = "firstCommission")
                           val firstCommission: Double? = null,
                           @Json(name = "id")
                           val id: Int? = null,
                           @Json(name = "isArrival")
                           val isArrival: Boolean? = null,
                           @Json(name = "logisticsPrice")
                           val logisticsPrice: Double? = null,
                           @Json(name = "logisticsType")
                           val logisticsType: Int? = null,
                           @Json(name = "merchantId")
                           val merchantId: Int? = null,
                           @Json(name = "mmoney")
                           val mmoney: Double? = null,
                           @Json(name = "orderId")
                           val orderId: String? = null,
                           @Json(name = "orderItemId")
                           val orderItemId: String? = null,
                           @Json(name = "outTradeNo")
                           val outTradeNo: String? = null,
                           @Json(name = "payAt")
                           val payAt: Long? = null,
                           @Json(name = "payId")
                           val payId: String? = null,
                           @Json(name = "payType")
                           val payType: Int? = null,
                           @Json(name = "productName")
                           val productName: String? = null,
                           @Json(name = "profit")
                           val profit: Double? = null,
                           @Json(name = "profitRate")
                           val profitRate: Double? = null,
                           @Json(name = "ptCoupon")
                           val ptCoupon: Double? = null,
                           @Json(name = "ptMoney")
                           val ptMoney: Double? = null,
                           @Json(name = "ptPoint")
                           val ptPoint: Double? = null,
                           @Json(name = "ptSubsidy")
                           val ptSubsidy: Int? = null,
                           @Json(name = "quantity")
                           val quantity: Int? = null,
                           @Json(name = "refundLogistics")
                           val refundLogistics: Double? = null,
                           @Json(name = "refundMMoney")
                           val refundMMoney: Double? = null,
                           @Json(name = "refundPtMoney")
                           val refundPtMoney: Double? = null,
                           @Json(name = "replaceLogistics")
                           val replaceLogistics: Double? = null,
                           @Json(name = "secondCommission")
                           val secondCommission: Double? = null,
                           @Json(name = "status")
                           val status: Int? = null,
                           @Json(name = "tradeMoney")
                           val tradeMoney: Double? = null,
                           @Json(name = "type")
                           val type: Int? = null,
                           @Json(name = "updateAt")
                           val updateAt: Long? = null,
                           @Json(name = "usePoint")
                           val usePoint: Double? = null,
                           @Json(name = "userContent")
                           val userContent: String? = null) : Parcelable {

    // Writes each property in constructor order. Every non-string value uses two parts: first an
    // int presence flag, 1 when the value is set and 0 when it is null, then the value itself only
    // when it is set. For example, createAt = 1500L writes the int 1 and then the long 1500, while
    // a null createAt writes only the int 0. The reader must therefore check the flag before
    // deciding whether a value follows. The flags argument is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        createAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // A set Boolean takes two ints, the flag and then 1 or 0. So deleted = true writes 1 then
        // 1, false writes 1 then 0, and null writes only 0.
        deleted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        dotCommission?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        firstCommission?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // Ints go through the same flag. An id of 0 writes 1 then 0, which keeps a real zero apart
        // from a missing id.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isArrival?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        logisticsPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        logisticsType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        merchantId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        mmoney?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // Strings skip the presence flag because Parcel.writeString encodes null itself, and
        // readString returns it as null.
        parcel.writeString(orderId)
        parcel.writeString(orderItemId)
        parcel.writeString(outTradeNo)
        // payAt is a Long placed between string fields. Moving it, or any field around it, shifts
        // every later read out of place.
        payAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(payId)
        payType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(productName)
        profit?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        profitRate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        ptCoupon?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        ptMoney?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        ptPoint?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // ptSubsidy is an Int, unlike the Double amounts around it, so it is written with
        // writeInt. Changing its type means changing both this call and the matching readInt in
        // createFromParcel.
        ptSubsidy?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        refundLogistics?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        refundMMoney?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        refundPtMoney?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        replaceLogistics?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        secondCommission?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        tradeMoney?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // type and status are plain Int values with the same flag encoding. This class does not
        // interpret them.
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        updateAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        usePoint?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // userContent is the last value written, so it must stay the last argument read in
        // createFromParcel.
        parcel.writeString(userContent)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR. Naming the companion object
    // CREATOR makes Kotlin emit that field on BillHistoryData.
    companion object CREATOR : Parcelable.Creator<BillHistoryData> {
        // Nullable numbers are preceded by a presence flag, strings are read directly
        override fun createFromParcel(parcel: Parcel): BillHistoryData {
            // Each flag read is followed by a value read only when the flag is nonzero, so this
            // argument list must match writeToParcel item by item. A single mismatch does not fail
            // at that field; it shifts every later field out of place. A Boolean is rebuilt from
            // the int written after its flag, with any nonzero value meaning true.
            return BillHistoryData(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, which Parcel then fills with records.
         * A size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<BillHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
