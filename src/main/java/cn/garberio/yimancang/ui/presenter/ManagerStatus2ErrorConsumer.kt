/*
 * Error consumer for MainPresenter's getManagerStatus2; passes every failure to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

object ManagerStatus2ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HttpErrorHelper.ofMsg(it)
    }
}
