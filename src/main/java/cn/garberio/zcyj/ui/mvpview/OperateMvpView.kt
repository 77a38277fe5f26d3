/*
 * Callbacks a view implements to receive a list of ArticleBean items and, separately, a
 * WeekNumBean value.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ArticleBean
import cn.garberio.zcyj.pojo.WeekNumBean

interface OperateMvpView : MvpView {
    fun initArticle(list: List<ArticleBean>)
    fun getNum(weekNum: WeekNumBean)
}
