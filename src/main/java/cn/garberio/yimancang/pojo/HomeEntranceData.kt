/*
 * Quick-entry cell as a Parcelable; a presence flag lets the nullable id survive the parcel, and
 * the four strings follow in one fixed order.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A quick-entry cell of the home page: its icon, its name and the in-app path or web url it
 * opens. HomeFragment pads the last page with empty ones, and hands each page of ten to
 * HomeTableFragment, hence Parcelable.
 */
data class HomeEntranceData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "imgUrl") val imgUrl: String? = null,
    @Json(name = "paths") val paths: String? = null,
    @Json(name = "url") val url: String? = null
) : Parcelable {

    /**
     * The id is written after a 1/0 presence flag; strings go straight through, since
     * writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id of 7 writes the ints 1 then 7, while a null id writes a lone 0, so the two
        // layouts differ in length.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(imgUrl)
        parcel.writeString(paths)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeEntranceData> {
        override fun createFromParcel(parcel: Parcel): HomeEntranceData {
            // Reads the flag first: a nonzero flag means the next int is the id, and zero means
            // null; the four strings then follow in the order they were written.
            return HomeEntranceData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeEntranceData?> {
            return arrayOfNulls(size)
        }
    }
}
