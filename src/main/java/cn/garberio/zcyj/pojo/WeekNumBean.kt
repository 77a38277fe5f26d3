/*
 * Carries an order count and a money amount decoded by Moshi, and passes them through Android
 * Parcels. writeToParcel and CREATOR must keep the same field order.
 */
package cn.garberio.zcyj.pojo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

data class WeekNumBean(
    @Json(name = "orderNum")
    val orderNum: Int? = null,
    @Json(name = "todayMoney")
    val todayMoney: BigDecimal? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 1 or 0 flag marks whether an Int follows, because readInt cannot signal null; for
        // example, orderNum 5 writes 1 then 5, and a null writes only 0.
        out.writeInt(orderNum?.let { 1 }?:0)
        if(null!=orderNum)out.writeInt(orderNum)
        out.writeSerializable(todayMoney)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeekNumBean> {
            override fun createFromParcel(p: Parcel): WeekNumBean {
                return WeekNumBean(
                    if(0!=p.readInt())p.readInt() else null
                    ,p.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WeekNumBean?>(size)

        }
    }
}
