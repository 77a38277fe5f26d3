/*
 * Wraps a StatisticsBean with a status code, success flag and message, all nullable.
 */
package cn.garberio.zcyj.pojo

data class StatisticsVo(val code:Int?=null,val data:StatisticsBean?=null,
                        val success:Boolean?=null,val message:String?=null
)
