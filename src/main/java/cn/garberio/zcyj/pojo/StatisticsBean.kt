/*
 * Holds one set of sales statistics as an immutable value, pairing per-day figures with running
 * totals for money, logistics, points and refunds.
 */
package cn.garberio.zcyj.pojo

import java.math.BigDecimal

/**
 * Every one of the eighteen fields defaults to null, so callers can build a partly filled instance
 * with named arguments. Amounts are BigDecimal and the two counts are Int.
 */
data class StatisticsBean(val ptMoney:BigDecimal?=null,val ptSubsidy:BigDecimal?=null,val todayLogistics:BigDecimal?=null,
                          val todayMoney:BigDecimal?=null,val todayNum:Int?=null,val todayPoint:BigDecimal?=null,
                          val todayRefundLogistics:BigDecimal?=null,val todayRefundMoney:BigDecimal?=null,
                          val totalLogistics:BigDecimal?=null,val totalMoney:BigDecimal?=null,
                          val totalNum:Int?=null,val totalPoint:BigDecimal?=null,val totalPtMoney:BigDecimal?=null,
                          val totalPtSubsidy:BigDecimal?=null,val totalRefundLogistics:BigDecimal?=null,
                          val totalRefundMoney:BigDecimal?=null,val totalTradeMoney:BigDecimal?=null,
                          val tradeMoney:BigDecimal?=null)
