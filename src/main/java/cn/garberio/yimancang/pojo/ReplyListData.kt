package cn.garberio.yimancang.pojo

/**
 * Every field is nullable with a default, so any of them may be absent.
 */
data class ReplyListData(
    val deleted: Boolean? = null,//是否删除
    val mutualId: Int? = null,//关联id
    val nickName: String? = null,//用户昵称
    val userAvatar: String? = null,//用户头像
    val updateAt: Long? = null,//更新时间
    val id: Int? = null,//ID
    val userId: Int? = null,//用户id
    val content: String? = null,//回复内容
    val createAt : Long? = null,//创建时间
    val parentId: Int? = null//父回复id
)
