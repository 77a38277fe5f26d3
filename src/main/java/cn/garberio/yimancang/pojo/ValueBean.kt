package cn.garberio.yimancang.pojo

//商品属性值信息
data class ValueBean(
    val id: Int?=null,                         //属性值Id
    val value: String?=null,                   //属性值  P24  S12
    val desc: String?=null,                    //描述
    val sort: Int?=null,                       //排序
    val merchantId: Int?=null,                 //商户Id
    val attrId: Int?=null,                     //商品属性Id
    val createAt: Long?=null,                  //创建时间
    val updateAt: Long?=null,                  //修改时间
    val deleted: Boolean?=null,

)
