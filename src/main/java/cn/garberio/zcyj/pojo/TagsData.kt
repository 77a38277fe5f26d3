/*
 * Holds one tag record decoded by Moshi. Every JSON field is nullable and defaults to null, and a
 * mutable isSelect flag carries no @Json name. The class also implements Parcelable by hand:
 * writeToParcel writes all thirteen fields in declaration order, and CREATOR reads them back in
 * that same order. Each nullable number or boolean is preceded by a presence int, while strings
 * rely on writeString/readString to carry null themselves.
 */
package cn.garberio.zcyj.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * isSelect is the only var and defaults to false rather than null; it is parceled like the other
 * nullable booleans.
 */
data class TagsData(@Json(name = "deleted") val deleted: Boolean? = null,
                    @Json(name = "name") val name: String? = null,
                    @Json(name = "status") val status: Int? = null,
                    @Json(name = "updateAt") val updateAt: Long? = null,
                    @Json(name = "id") val id: Int? = null,
                    @Json(name = "type") val type: Int? = null,
                    @Json(name = "color") val color: String? = null,
                    @Json(name = "merchantId") val merchantId: Int? = null,
                    @Json(name = "ids") val ids: String? = null,
                    @Json(name = "deleteds") val deleteds: String? = null,
                    @Json(name = "cateIds") val cateIds: String? = null,
                    @Json(name = "createAt") val createAt: Long? = null,
                    var isSelect:Boolean? =false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable non-string field writes 1 and then its value when present, or a lone 0
        // when null; for example, deleted = true writes 1,1 and deleted = null writes only 0.
        deleted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted!!) 1 else 0)
        } ?: parcel.writeInt(0)
        // Strings go out with no presence flag because writeString records null itself.
        parcel.writeString(name)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } ?: parcel.writeInt(0)
        updateAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(updateAt!!)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        } ?: parcel.writeInt(0)
        parcel.writeString(color)
        merchantId?.let {
            parcel.writeInt(1)
            parcel.writeInt(merchantId!!)
        } ?: parcel.writeInt(0)
        parcel.writeString(ids)
        parcel.writeString(deleteds)
        parcel.writeString(cateIds)
        createAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(createAt!!)
        } ?: parcel.writeInt(0)
        isSelect?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelect!!) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TagsData> = object : Parcelable.Creator<TagsData> {
            // Kotlin evaluates constructor arguments left to right, so each read takes values from
            // the parcel in the exact order writeToParcel wrote them; reordering either side
            // shifts every later field.
            override fun createFromParcel(parcel: Parcel) = TagsData(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

            override fun newArray(size: Int) = arrayOfNulls<TagsData>(size)
        }
    }
}
