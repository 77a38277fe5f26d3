/*
 * Carries a comment record between Android components by writing it to a Parcel and reading it
 * back. A Parcel holds no field names, so createFromParcel must read values in exactly the order
 * writeToParcel writes them. Numbers and the Boolean travel as a flag plus a value. The three
 * strings are written directly, because writeString and readString already handle null.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable

data class MutualCommentDto(
    val deleted: Boolean? = null,
    val mutualId: Int? = null,
    val nickName: String? = null,
    val userAvatar: String? = null,
    val updateAt: Long? = null,
    val id: Int? = null,
    val userId: Int? = null,
    val content: String? = null,
    val createAt: Long? = null,
    val parentId: Int? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, so true writes the pair 1, 1 and false writes 1, 0.
            parcel.writeInt(if (this.deleted) 1 else 0)
        }
        if (this.mutualId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.mutualId)
        }
        parcel.writeString(this.nickName)
        parcel.writeString(this.userAvatar)
        if (this.updateAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Timestamps use writeLong, so the reader must use readLong in the same slot or every
            // later read misaligns.
            parcel.writeLong(this.updateAt)
        }
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        }
        if (this.userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.userId)
        }
        parcel.writeString(this.content)
        if (this.createAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.createAt)
        }
        if (this.parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.parentId)
        }
    }

    /**
     * Android finds this companion by the name CREATOR when rebuilding instances, so the name must
     * stay.
     */
    companion object CREATOR : Parcelable.Creator<MutualCommentDto> {
        override fun createFromParcel(parcel: Parcel): MutualCommentDto {
            var deleted: Boolean? = null
            // A zero flag leaves the field null and reads no value. A nonzero flag makes the next
            // int the value, which counts as true when it is nonzero.
            if(parcel.readInt() != 0) {
                deleted = parcel.readInt() != 0
            }
            var mutualId: Int? = null
            if(parcel.readInt() != 0) {
                mutualId = parcel.readInt()
            }
            val nickName = parcel.readString()
            val userAvatar = parcel.readString()
            var updateAt: Long? = null
            if(parcel.readInt() != 0) {
                updateAt = parcel.readLong()
            }
            var id: Int? = null
            if(parcel.readInt() != 0) {
                id = parcel.readInt()
            }
            var userId: Int? = null
            if(parcel.readInt() != 0) {
                userId = parcel.readInt()
            }
            var content = parcel.readString()
            var createAt: Long? = null
            if(parcel.readInt() != 0) {
                createAt = parcel.readLong()
            }
            var parentId: Int? = null
            if(parcel.readInt() != 0) {
                parentId = parcel.readInt()
            }
            // Arguments are positional in primary-constructor order, so reordering the constructor
            // parameters would silently swap same-typed values such as id and userId.
            return MutualCommentDto(
                deleted,
                mutualId,
                nickName,
                userAvatar,
                updateAt,
                id,
                userId,
                content,
                createAt,
                parentId
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MutualCommentDto?> {
            return arrayOfNulls(size)
        }

    }
}
