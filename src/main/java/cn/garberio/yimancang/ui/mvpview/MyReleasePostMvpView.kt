/*
 * Extends MvpView with two callbacks taking List<PostItemVo>, matching the pair of the same names
 * in PostMvpView.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PostItemVo

interface MyReleasePostMvpView : MvpView {
    fun initPostList(postItem: List<PostItemVo>)
    fun initPostListX(postItem: List<PostItemVo>)
}
