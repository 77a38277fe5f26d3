/*
 * A pickup point that is parsed from JSON and passed between screens in a Parcel. writeToParcel
 * writes the fields in constructor order, and CREATOR rebuilds the bean by calling the constructor
 * with reads in that same order. Any field added must be written and read at the same position in
 * both.
 */
package cn.garberio.zcyj.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A shop's pickup point (自提点). It travels between screens as a Parcelable extra, so the field
 * order in writeToParcel must match createFromParcel.
 */
data class SinceLiftBean(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "province") val province: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "area") val area: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "lat") val lat: Double? = null,
    @Json(name = "lng") val lng: Double? = null
) : Parcelable {

    /**
     * Each nullable number is written as a 1/0 presence flag, then its value only when present.
     * Strings go straight through because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 5 this writes 1 then 5. A null id writes only 0, so the reader sees flag 0,
        // skips the value and restores null rather than 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (merchantId != null) {
            parcel.writeInt(1)
            parcel.writeInt(merchantId)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag, since a null written here comes back as null from readString.
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(address)
        // Doubles use the same flag-then-value pair. With both coordinates null, the parcel ends
        // with two 0 flags and no doubles.
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }
        if (lng != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable lookup looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<SinceLiftBean> {
        override fun createFromParcel(parcel: Parcel): SinceLiftBean {
            // Arguments are read left to right, each flag before its value.
            return SinceLiftBean(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, to be filled by the Parcel.
         */
        override fun newArray(size: Int): Array<SinceLiftBean?> {
            return arrayOfNulls(size)
        }
    }
}
