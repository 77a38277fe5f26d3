/*
 * Holds a response's code, detail payload, success flag and message, read from JSON by Moshi and
 * Parcelable for passing between Android components.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ReturnDetailVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val `data`: ReturnDetailData? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
) : Parcelable {

    /**
     * Writes code, data, success, message in the order createFromParcel reads them; changing
     * either side misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
        code?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: let {
            parcel.writeInt(0)
        }
        data?.let {
            parcel.writeInt(1)
            // The nested object writes inline, so ReturnDetailData.CREATOR must consume exactly
            // its bytes.
            it.writeToParcel(parcel, 0)
        }?: let {
            parcel.writeInt(0)
        }
        success?.let {
            parcel.writeInt(1)
            // Example: success=false writes 1 then 0; null writes a lone 0.
            parcel.writeInt(if (it) 1 else 0)
        }?: let {
            parcel.writeInt(0)
        }
        // message has no flag, since writeString and readString carry null themselves.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReturnDetailVo> {
        override fun createFromParcel(parcel: Parcel): ReturnDetailVo {
            return ReturnDetailVo(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) ReturnDetailData.CREATOR.createFromParcel(parcel) as ReturnDetailData else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReturnDetailVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnDetailVo> = Creator()
    }
}
