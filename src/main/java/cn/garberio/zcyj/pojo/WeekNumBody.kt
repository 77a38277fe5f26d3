/*
 * Groups a merchant id with a start time and an end time, both Long, for one request.
 */
package cn.garberio.zcyj.pojo

data class WeekNumBody(
    val endTime : Long,
    val merchantId : Int,
    val startTime : Long
)
