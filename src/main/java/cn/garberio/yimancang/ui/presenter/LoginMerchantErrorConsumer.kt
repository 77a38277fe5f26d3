/*
 * Error consumer for MainPresenter's merchant login request; passes every failure to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

object LoginMerchantErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HttpErrorHelper.ofMsg(it)
    }
}
