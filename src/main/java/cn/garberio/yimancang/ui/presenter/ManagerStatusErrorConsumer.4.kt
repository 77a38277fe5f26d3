package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer

/**
 * It holds no state, so one object serves every subscription. Errors go only to HttpErrorHelper.
 */
internal object ManagerStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HttpErrorHelper.ofMsg(it)
    }
}
