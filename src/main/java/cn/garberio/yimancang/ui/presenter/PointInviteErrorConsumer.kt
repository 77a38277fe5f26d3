/*
 * Error handler for IntegralMissionPresenter's invite-history request; it forwards each Throwable
 * to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

internal object PointInviteErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        HttpErrorHelper.ofMsg(e)
    }
}
