/*
 * Carries one comment record, including user, timestamps, a parent id and two nested
 * MutualCommentDto values, across Android Parcels. writeToParcel and CREATOR.createFromParcel must
 * walk the fields in the same order. Nullable numbers, the boolean and the nested objects each get
 * a leading int presence flag so that null survives the round trip.
 */
package cn.garberio.yimancang.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields are read-only except postId, which callers may reassign after construction.
 */
data class CommentDataItem(
    val deleted: Boolean? = null,
    val mutualId: Int? = null,
    val nickName: String? = null,
    val userAvatar: String? = null,
    val updateAt: Long? = null,
    val id: Int? = null,
    var postId: Long? = null,
    val mutualCommentDto: MutualCommentDto? = null,
    val commentDtos: MutualCommentDto? = null,
    val userId: Int? = null,
    val content: String? = null,
    val createAt: Long? = null,
    val parentId: Int? = null,
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    /**
     * Each nullable non-string field is written as int 0 for null, or as 1 followed by the value.
     * Strings go straight through writeString, which records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            
            if(deleted == null) writeInt(0)
            else {
                writeInt(1)
                // The boolean is stored as an int, so deleted = false writes 1 then 0, while
                // deleted = null writes a single 0.
                writeInt((if (deleted == true) 1 else 0))
            }
            
            if(mutualId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(mutualId)
            }
            
            writeString(nickName)
            
            writeString(userAvatar)
            
            if(updateAt == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(updateAt)
            }
            
            if(id == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(id)
            }
            
            if(postId == null) writeInt(0)
            else {
                writeInt(1)
                // postId is a var, so Kotlin cannot smart-cast it after the null check and needs
                // !! here.
                writeLong(postId!!)
            }
            
            if(mutualCommentDto == null) writeInt(0)
            else {
                writeInt(1)
                // The nested object writes its own fields inline, and createFromParcel reads them
                // back at this same point in the stream.
                mutualCommentDto.writeToParcel(this, 0)
            }
            
            if(commentDtos == null) writeInt(0)
            else {
                writeInt(1)
                commentDtos.writeToParcel(this, 0)
            }
            
            if(userId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(userId)
            }
            
            writeString(content)
            
            if(createAt == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(createAt)
            }
            
            if(parentId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(parentId)
            }
            
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentDataItem> {
        override fun createFromParcel(parcel: Parcel): CommentDataItem {
            // Kotlin evaluates named arguments in the order written, so this list must keep
            // writeToParcel's order. Each flag read decides whether a value read follows it.
            return CommentDataItem(
                deleted = if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                mutualId = if(parcel.readInt() != 0) parcel.readInt() else null,
                nickName = parcel.readString(),
                userAvatar = parcel.readString(),
                updateAt = if(parcel.readInt() != 0) parcel.readLong() else null,
                id = if(parcel.readInt() != 0) parcel.readInt() else null,
                postId = if(parcel.readInt() != 0) parcel.readLong() else null,
                mutualCommentDto = if(parcel.readInt() != 0) MutualCommentDto.createFromParcel(parcel) else null,
                commentDtos = if(parcel.readInt() != 0) MutualCommentDto.createFromParcel(parcel) else null,
                userId = if(parcel.readInt() != 0) parcel.readInt() else null,
                content = parcel.readString(),
                createAt = if(parcel.readInt() != 0) parcel.readLong() else null,
                parentId = if(parcel.readInt() != 0) parcel.readInt() else null,
            )
                
        }
        /**
         * Lets the framework allocate typed arrays when unparcelling several items.
         */
        override fun newArray(size: Int): Array<CommentDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
