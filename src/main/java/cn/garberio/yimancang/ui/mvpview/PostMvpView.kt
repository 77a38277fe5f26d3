/*
 * Extends MvpView with four list callbacks, each taking a non-null List whose type does not rule
 * out emptiness. An implementer must accept them in any order.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.HomeBannerData
import cn.garberio.yimancang.pojo.NoticeData
import cn.garberio.yimancang.pojo.PostItemVo

interface PostMvpView : MvpView {
    fun initBanner(homeBannerData: List<HomeBannerData>)
    fun initNoticeList(noticeData: List<NoticeData>)
    fun initPostList(postItem: List<PostItemVo>)
    /**
     * Same signature as initPostListX in MyReleasePostMvpView, so one class could implement both
     * with one method.
     */
    fun initPostListX(postItem: List<PostItemVo>)
}
