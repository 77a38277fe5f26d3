/*
 * Describes a brand that Moshi builds from JSON, shows in a picker by its name, and passes between
 * Android components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order, because a Parcel is read back in the order it was written. Nullable numbers and booleans
 * are written as a presence flag followed by the value, while strings are written directly.
 */
package cn.garberio.zcyj.pojo

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.Json

data class BrandData(
    var isSelect: Boolean? = false,
    @Json(name = "deleted") val deleted: Boolean? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "ids") val ids: String? = null,
    @Json(name = "deleteds") val deleteds: String? = null,
    @Json(name = "cateIds") val cateIds: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "updateAt") val updateAt: Long? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "homePage") val homePage: String? = null,
    @Json(name = "logoUrl") val logoUrl: String? = null,
    @Json(name = "empowerPic") val empowerPic: String? = null,
    @Json(name = "registerPic") val registerPic: String? = null,
    @Json(name = "createAt") val createAt: Long? = null,
    @Json(name = "desc") val desc: String? = null
) : Parcelable, IPickerViewData {

    /**
     * Falls back to an empty string when name is null, so the picker always gets a non-null label.
     */
    override fun getPickerViewText(): String {
        return if (name == null) {
            ""
        } else {
            name
        }
    }

    /**
     * A nullable primitive is written as 1 and then its value, or as 0 alone when null. Adding,
     * removing or reordering a write here without the matching read in createFromParcel shifts
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable var into a local val lets Kotlin smart-cast it to a non-null
        // Boolean.
        val isSelect = this.isSelect
        if (isSelect != null) {
            parcel.writeInt(1)
            // A boolean is stored as an int. For example, isSelect = false writes the flag 1 and
            // then 0, while a null isSelect writes only 0.
            parcel.writeInt(if(isSelect) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (deleted != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (merchantId != null) {
            parcel.writeInt(1)
            parcel.writeInt(merchantId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ids)
        parcel.writeString(deleteds)
        parcel.writeString(cateIds)
        parcel.writeString(name)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        // The Long fields, updateAt and createAt, use writeLong after the flag instead of
        // writeInt.
        if (updateAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(updateAt)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(homePage)
        parcel.writeString(logoUrl)
        parcel.writeString(empowerPic)
        parcel.writeString(registerPic)
        if (createAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createAt)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(desc)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object must be named CREATOR, because Parcelable looks up a static field with
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<BrandData> {
        /**
         * Arguments follow constructor order, and each presence flag is read before its value. A
         * flag of 0 for merchantId yields null, and no value int is consumed.
         */
        override fun createFromParcel(parcel: Parcel): BrandData {
            return BrandData(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        /**
         * Gives the framework an empty typed array of the requested size.
         */
        override fun newArray(size: Int): Array<BrandData?> {
            return arrayOfNulls(size)
        }
    }
}
