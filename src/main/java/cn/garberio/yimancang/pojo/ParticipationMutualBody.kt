/*
 * Pairs two required mutable integer ids with no defaults, so both must be given.
 */
package cn.garberio.yimancang.pojo

data class ParticipationMutualBody (
    var mutualId : Int,
    var userId : Int
)
