/*
 * Holds the manager application while it is filled in. Every field is mutable and nullable, so
 * different screens can set their parts at different times. Parcelable lets the partly filled form
 * travel between activities.
 */
package cn.garberio.yimancang.model.form

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The manager application as it is filled in: ApplyForManagerActivity sets the profile part, and
 * the form screen the rest, handing it back as a Parcelable.
 */
data class ApplyForManagerForm(
    @Json(name = "userId") var userId: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "birthday") var birthday: Long? = null,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "idCard") var idCard: String? = null,
    @Json(name = "wechatId") var wechatId: String? = null,
    @Json(name = "idCardPicture") var idCardPicture: String? = null,
    @Json(name = "facePicture") var facePicture: String? = null
) : Parcelable {

    /**
     * Each Long is written after a 1/0 presence flag; strings go straight through, since
     * writeString accepts null. createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the smart cast to Long holds; a var property cannot be
        // smart-cast, since it may change between the check and the read.
        val userId = this.userId
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(gender)
        val birthday = this.birthday
        if (birthday != null) {
            parcel.writeInt(1)
            parcel.writeLong(birthday)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(phone)
        parcel.writeString(idCard)
        parcel.writeString(wechatId)
        parcel.writeString(idCardPicture)
        parcel.writeString(facePicture)
    }

    /**
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR. The arguments read in exactly the order
     * writeToParcel wrote: flag and Long, two strings, flag and Long, then five strings. Example:
     * userId null and birthday 0 write 0, name, gender, 1, 0L and the rest, which read back as
     * null and 0.
     */
    companion object CREATOR : Parcelable.Creator<ApplyForManagerForm> {
        override fun createFromParcel(parcel: Parcel): ApplyForManagerForm {
            return ApplyForManagerForm(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used for Parcelable arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<ApplyForManagerForm?> {
            return arrayOfNulls(size)
        }
    }
}
