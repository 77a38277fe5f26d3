/*
 * Carries a push message as a Parcelable, writing its three strings and reading them back in one
 * fixed order.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A push message: its title, text and the in-app path it opens. It reaches MainActivity as the
 * intent extra "pushbody" or as a bus event.
 */
data class GetPushBody(
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "paths") val paths: String? = null
) : Parcelable {

    /**
     * The order title, content, paths must match createFromParcel, or the fields land in the wrong
     * slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(paths)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPushBody> {
        override fun createFromParcel(parcel: Parcel): GetPushBody {
            // Reads the strings in the order writeToParcel wrote them; nulls survive because
            // writeString and readString both handle them.
            return GetPushBody(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GetPushBody?> {
            return arrayOfNulls(size)
        }
    }
}
