/*
 * Holds four required mutable integers: two ids, plus an offset and a limit.
 */
package cn.garberio.yimancang.pojo

data class ParticipantListBody (
    var mutualId : Int,
    var companyId : Int,
    var offset : Int,
    var limit : Int
)
