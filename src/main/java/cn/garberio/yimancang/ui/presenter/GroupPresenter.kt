/*
 * Loads the two group-buy lists, normal and priority, through one shared query method that drives
 * the page states. Each public method only picks the endpoint, so reply handling is identical for
 * both.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.pojo.QueryGroupBody
import cn.garberio.yimancang.ui.mvpview.GroupMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The group-buy lists, 20 a page: the normal groups and the priority ("hundred people") groups.
 */
class GroupPresenter @Inject constructor(var api: HttpApi) : BasePresenter<GroupMvpView>() {

    fun queryNormalGroupList(page: Int) {
        // Unlike the other list screens, the page number goes into QueryGroupBody unchanged, with
        // 20 beside it.
        query(api.queryNormalGroup(QueryGroupBody(page, 20)))
    }

    fun queryGroupList(page: Int) {
        query(api.queryGroup(QueryGroupBody(page, 20)))
    }

    private fun query(flowable: Flowable<GroupListVo>) {
        // onPageSuccess comes before getGroupListSuccess. A failing reply hands its message to
        // onDataError, and a thrown error hands an empty string.
        subscribeX(runOnMainThread(flowable), {
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.getGroupListSuccess(it)
                }
                else -> {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
}
