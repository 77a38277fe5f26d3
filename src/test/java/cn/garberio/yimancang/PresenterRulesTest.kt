/*
 * Checks two presenters directly, without any screen. Each presenter is built on the app's HTTP
 * API and given an anonymous view that records its callback. The test then calls it and lets
 * backend.settle deliver the reply. The bulletin test fixes the paging numbers in the request
 * body, and the complaint tests fix that only a code-200 reply reaches the view.
 */
package cn.garberio.yimancang

import cn.garberio.host.Backend
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.pojo.BulletinVo
import cn.garberio.yimancang.ui.mvpview.BulletinMvpView
import cn.garberio.yimancang.ui.mvpview.ComplaintsMvpView
import cn.garberio.yimancang.ui.presenter.BulletinPresenter
import cn.garberio.yimancang.ui.presenter.ComplaintsPresenter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the consumer presenters rest on: paging, and a reply's code deciding where it goes. */
@RunWith(RobolectricTestRunner::class)
class PresenterRulesTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun bulletinPagesAskTwentyAtATime() {
        var reply: BulletinVo? = null
        val presenter = BulletinPresenter(App.appComponent.httpApi())
        presenter.attachView(object : BulletinMvpView {
            override fun getBulletinSuccess(it: BulletinVo) {
                reply = it
            }
        })

        // Page 2 must become offset 40 and limit 20 in the JSON body, that is, the page number
        // times twenty.
        presenter.getBulletin(2)
        backend.settle()

        assertTrue(reply != null)
        val body = backend.request("/capp/v1/faqs/queryByApp").body.readUtf8()
        assertTrue(body, body.contains("\"offset\":40") && body.contains("\"limit\":20"))
    }

    /**
     * Returns whether the success callback ran. The tip-off stub is set before the call, so the
     * outcome depends only on the answer passed in.
     */
    private fun complain(answer: String): Boolean {
        var reached = false
        backend.answer("/capp/v1/tpost/tipoff", answer)
        val presenter = ComplaintsPresenter(App.appComponent.httpApi())
        presenter.attachView(object : ComplaintsMvpView {
            override fun initComplaintsSuccess() {
                reached = true
            }
        })
        presenter.addTpostTipoff(9, "广告")
        backend.settle()
        return reached
    }

    @Test
    fun replyWithCode200ReachesTheScreen() {
        assertTrue(complain("""{"code":200,"message":"ok"}"""))
    }

    @Test
    fun replyWithAnotherCodeOnlyToastsItsMessage() {
        // A non-200 code must leave the view untouched and show the message as a toast.
        assertFalse(complain("""{"code":500,"message":"已举报过"}"""))
        assertEquals("已举报过", ShadowToast.getTextOfLatestToast())
    }
}
