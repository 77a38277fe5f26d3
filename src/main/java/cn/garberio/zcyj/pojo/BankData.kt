/*
 * Holds one bank account record that Moshi fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. Each nullable number or flag goes into the parcel as an int presence marker,
 * followed by its value only when it is present. isSelect is the only mutable property.
 */
package cn.garberio.zcyj.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BankData(
    var isSelect:Boolean? = false,
    @Json(name = "deleted")
    val deleted: Boolean? = null,

    @Json(name = "merchantId")
    val merchantId: Int? = null,

    @Json(name = "bankName")
    val bankName: String? = null,

    @Json(name = "branchName")
    val branchName: String? = null,

    @Json(name = "holdName")
    val holdName: String? = null,

    @Json(name = "bankNum")
    val bankNum: String? = null,

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "createAt")
    val createAt: Long? = null,

    @Json(name = "updatedAt")
    val updatedAt: Long? = null
): Parcelable {
    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (1/0) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, true is written as 1,1, false as 1,0, and null as a single 0, so the reader
        // knows whether to read a second int.
        isSelect?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        deleted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        merchantId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // Strings need no presence marker because Parcel.writeString stores null itself and
        // readString gives it back.
        parcel.writeString(bankName)
        parcel.writeString(branchName)
        parcel.writeString(holdName)
        parcel.writeString(bankNum)
        parcel.writeString(phone)


        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }


        // Timestamps use an int marker but a long value, so the reader must call readLong at this
        // exact position.
        createAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        updatedAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

    }

    /**
     * Reads values strictly in the order they were written; if one side is reordered without the
     * other, every later field is read misaligned.
     */
    class Creator : Parcelable.Creator<BankData> {
        override fun createFromParcel(parcel: Parcel): BankData {
            return BankData(
                isSelect = if (parcel.readInt() != 0)  parcel.readInt() != 0 else null,
                deleted = if (parcel.readInt() != 0)  parcel.readInt() != 0 else null,
                merchantId = if (parcel.readInt() != 0)  parcel.readInt() else null,
                bankName = parcel.readString(),
                branchName = parcel.readString(),
                holdName = parcel.readString(),
                bankNum = parcel.readString(),
                phone = parcel.readString(),
                id = if (parcel.readInt() != 0)  parcel.readInt() else null,
                createAt = if (parcel.readInt() != 0)  parcel.readLong() else null,
                updatedAt = if (parcel.readInt() != 0)  parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<BankData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankData> = Creator()
    }
}
