/*
 * Product parameter record; all fields default to null, so callers supply any subset.
 */
package cn.garberio.zcyj.pojo

data class ProductParam (
    val id:Int?=null,
    val name:String?=null,
    val desc:String?=null,
    val categoryId:Int?=null,
    val groupId:Int?=null,
    val createAt:Long?=null,
    val updateAt:Long?=null,
    val deleted:Boolean?=null
)
