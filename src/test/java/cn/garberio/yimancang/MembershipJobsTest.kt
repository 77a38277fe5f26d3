/*
 * Robolectric tests for the consumer-side membership screens: the coupon centre, my coupons,
 * redeeming exchange codes, the member centre, top-ups and VIP cards, points, introductions,
 * invitations and the invite leaderboard. Each test registers canned JSON answers on the Backend
 * rule before opening a screen, because the screens ask for their data as they open. The test then
 * clicks views and calls backend.settle() before reading the recorded requests, toasts or started
 * intents. Tests share the signed-in user set up in signIn, and payment results go through the
 * static PayTask.setResult, which the @After hook clears again.
 */
package cn.garberio.yimancang

import android.widget.EditText
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.BillboardActivity
import cn.garberio.yimancang.ui.activity.ConsumerActivity
import cn.garberio.yimancang.ui.activity.CouponCenterActivity
import cn.garberio.yimancang.ui.activity.ExchangeCouponActivity
import cn.garberio.yimancang.ui.activity.MyCouponActivity
import cn.garberio.yimancang.ui.activity.IntegralDetailActivity
import cn.garberio.yimancang.ui.activity.IntegralMissionActivity
import cn.garberio.yimancang.ui.activity.InviteUsersActivity
import cn.garberio.yimancang.ui.activity.MemberIntroductionActivity
import cn.garberio.yimancang.ui.activity.MembershipIntroductionActivity
import cn.garberio.yimancang.ui.activity.MyInviteActivity
import cn.garberio.yimancang.ui.activity.MyPointActivity
import cn.garberio.yimancang.ui.activity.TopUpActivity
import cn.garberio.yimancang.ui.activity.TopUpDetailActivity
import cn.garberio.yimancang.ui.activity.TopupSuccessActivity
import cn.garberio.yimancang.ui.activity.VipTopUpActivity
import cn.garberio.yimancang.ui.activity.WebActivity

import com.alipay.sdk.app.PayTask

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Consumer app, coupons, points, VIP membership & invitations. */
@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest {
    /**
     * One Backend per test. Answers registered on it are keyed by request path, and the same
     * object gives back the requests and started intents that the checks inspect.
     */
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        // UID 5 is the id that the answers keyed /capp/v1/users/5 and the {"uid":5} body expected
        // later depend on.
        GenApp.UID = 5
        RetrofitInterceptor.setToken("t5")
    }

    /**
     * PayTask.setResult is static, so a result set by one test would carry into the next.
     * Resetting it to null is what makes anUnpaidTopUpSaysSoAndStays see no payment result.
     */
    @After
    fun unpaid() = PayTask.setResult(null)

    @Test
    fun couponCentreShowsPlatformAndShopCouponsAndClaimsOne() {
        // fullMoney 99 is what the coupon card renders as "满99元可用". Because isGet is false, the
        // first receive button claims couponId 3.
        backend.answer("/capp/v1/coupons/platform", """{"code":200,"data":[{"couponId":3,"title":"平台满减","reduceMoney":10,"fullMoney":99,"expired":1,"isGet":false}]}""")
        backend.answer("/capp/v1/coupons/merchant", """{"code":200,"data":[{"couponId":4,"title":"茶行店铺券","reduceMoney":5,"fullMoney":50,"expired":1,"canUseProduct":[]}]}""")
        backend.answer("/capp/v1/coupons/receive", """{"code":200,"message":"领取成功"}""")
        val screen = backend.open(CouponCenterActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("满99元可用"))

        // Only the platform coupon is laid out at this point, so the first tv_btn_receive belongs
        // to couponId 3. Its claim is sent form-encoded, as the expected body "couponId=3" shows.
        screen.findViewById<TextView>(R.id.tv_btn_receive).performClick()
        backend.settle()
        assertEquals("couponId=3", backend.request("/capp/v1/coupons/receive").body.readUtf8())
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())

        // rl_shop switches to the shop-coupon tab, which asks again for the merchant list starting
        // from offset 0.
        screen.findViewById<android.view.View>(R.id.rl_shop).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/coupons/merchant").path!!.contains("offset=0"))
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("茶行店铺券"))
    }

    @Test
    fun myCouponsShowsEachStatusTab() {
        backend.answer("/capp/v1/users/coupons", """{"code":200,"data":[{"title":"新人券","reduceMoney":8,"fullMoney":30,"status":0}]}""")
        val screen = backend.open(MyCouponActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).any { it.contains("新人券") })

        // The expired tab asks for the user's coupons filtered by status=2, which is checked at
        // the end of the path. The default tab's fixture row carries status 0.
        screen.findViewById<TextView>(R.id.tv_expired).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/users/coupons").path!!.endsWith("status=2"))
    }

    @Test
    fun redeemingAnExchangeCodeSendsTheCode() {
        val screen = backend.open(ExchangeCouponActivity::class.java)
        // The surrounding spaces are deliberate. The body sent at 93 is "code=ABC123", so the
        // input is trimmed before it is sent.
        screen.findViewById<EditText>(R.id.et_exchange_code).setText(" ABC123 ")
        screen.findViewById<TextView>(R.id.tv_btn_exchange).performClick()
        backend.settle()

        assertEquals("code=ABC123", backend.request("/capp/v1/users/useExchangeCode").body.readUtf8())
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /**
     * With the field left empty, the refusal toast appears and requests() returns an empty list
     * for the redeem path. This shows the check runs before any network call.
     */
    @Test
    fun anEmptyExchangeCodeIsRefusedBeforeAnyRequest() {
        val screen = backend.open(ExchangeCouponActivity::class.java)
        screen.findViewById<TextView>(R.id.tv_btn_exchange).performClick()
        backend.settle()

        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/users/useExchangeCode").isEmpty())
    }

    @Test
    fun anExchangeCodeTheServerRefusesToastsItsMessageAndStays() {
        // A non-200 code makes the screen toast the server's message and keep the activity open,
        // unlike the success path, which finishes it.
        backend.answer("/capp/v1/users/useExchangeCode", """{"code":500,"message":"兑换码无效"}""")
        val screen = backend.open(ExchangeCouponActivity::class.java)
        screen.findViewById<EditText>(R.id.et_exchange_code).setText("X")
        screen.findViewById<TextView>(R.id.tv_btn_exchange).performClick()
        backend.settle()

        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun memberCentreShowsTheLevelCardAndOpensTopUpByLevel() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"nickname":"小茶","level":2,"money":12.5,"point":330}}""")
        // The level is passed both in the extras and in the user record. The card shows the
        // nickname and the money 12.5 as given, and for level 2 the progress bar reads 50.
        val screen = backend.open(ConsumerActivity::class.java, android.os.Bundle().apply { putInt("level", 2) })
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("小茶", "12.5")))
        assertEquals(50, screen.findViewById<android.widget.ProgressBar>(R.id.progress_horizontal).progress)

        // Opening the VIP top-up screen needs no request, so no settle is called before reading
        // the started intent.
        screen.findViewById<android.view.View>(R.id.ll_topUp).performClick()
        assertEquals(VipTopUpActivity::class.java.name, backend.nextStarted()!!.component!!.className)

        // This answer is registered mid-test, just before the click that asks for it. A
        // managerStatus of 0 leads to ApplyForManagerActivity, and the request body carries the
        // uid from GenApp.UID.
        backend.answer("/capp/v1/users/getManagerStatus", """{"code":200,"data":{"userInformationDTO":{"managerStatus":0}}}""")
        screen.findViewById<android.view.View>(R.id.ll_becomeManager).performClick()
        backend.settle()
        assertEquals("""{"uid":5}""", backend.request("/capp/v1/users/getManagerStatus").body.readUtf8())
        assertEquals(ApplyForManagerActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun toppingUpToBecomeAMemberOrdersTheChosenAmountAndPays() {
        // The flow chains three calls. The config id 9 becomes the recharge order's configId "9".
        // The order's payId P1 goes into the /pay query. The string returned by /pay is handed to
        // PayTask, and resultStatus "9000" leads to the success toast and TopupSuccessActivity.
        backend.answer("/capp/v1/configs/cooperative-config", """{"code":200,"data":[{"id":9,"name":"会员充值","money":99.0}]}""")
        backend.answer("/capp/v1/orders/recharge", """{"code":200,"data":{"payId":"P1"}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order"}""")
        PayTask.setResult(mapOf("resultStatus" to "9000"))
        val screen = backend.open(TopUpActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("会员充值"))

        screen.findViewById<TextView>(R.id.tv_btn_confirm_topup).performClick()
        backend.settle()

        // Both values are sent as JSON strings, not numbers. payType "1" is what the screen sends
        // when no other payment option was clicked.
        assertEquals("""{"configId":"9","payType":"1"}""", backend.request("/capp/v1/orders/recharge").body.readUtf8())
        // The pay query repeats the payment choice as type=1 and sends orderType=4 for a recharge
        // order.
        assertTrue(backend.request("/capp/v1/pay").path!!.endsWith("payId=P1&type=1&orderType=4"))
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast())
        assertEquals(TopupSuccessActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun anUnpaidTopUpSaysSoAndStays() {
        // The same answers as the paid case, but no PayTask result is set, so the screen reports
        // "支付失败" and stays open.
        backend.answer("/capp/v1/configs/cooperative-config", """{"code":200,"data":[{"id":9,"name":"会员充值","money":99.0}]}""")
        backend.answer("/capp/v1/orders/recharge", """{"code":200,"data":{"payId":"P1"}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order"}""")
        val screen = backend.open(TopUpActivity::class.java)
        screen.findViewById<TextView>(R.id.tv_btn_confirm_topup).performClick()
        backend.settle()

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun pointsMissionPageShowsTheGiftTheInviteRewardsTheStrategyAndOpensTheRules() {
        // receivedPoint 660 is rendered into "您已获得660 e米". The two URLs here are checked
        // separately: the strategy URL loads in the inline WebView, and the rule URL opens
        // WebActivity.
        backend.answer("/capp/v1/points/six-six-zero", """{"code":200,"data":{"receivedPoint":660,"pointStrategyUrl":"https://rule.example/s","pointRuleUrl":"https://rule.example/r"}}""")
        backend.answer("/capp/v1/points/invite", """{"code":200,"data":[{"des":"邀请好友奖励","changePoint":20,"createAt":1600000000000}]}""")
        val screen = backend.open(IntegralMissionActivity::class.java)
        // An invite reward with changePoint 20 is shown with a "+ " prefix, as "+ 20".
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("您已获得660 e米", "邀请好友奖励", "+ 20")))

        // The strategy opens inside the same screen. The test checks that the WebView became
        // visible and that the shadow's last loaded URL is the strategy URL, with no new activity
        // started.
        screen.findViewById<android.view.View>(R.id.rl_integral_strategy).performClick()
        val strategy = screen.findViewById<android.webkit.WebView>(R.id.web_strategy)
        assertEquals(android.view.View.VISIBLE, strategy.visibility)
        assertEquals("https://rule.example/s", org.robolectric.Shadows.shadowOf(strategy).lastLoadedUrl)

        screen.findViewById<android.view.View>(R.id.img_rule).performClick()
        val web = backend.nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The rule page is passed to WebActivity under the extra "url".
        assertEquals("https://rule.example/r", web.getStringExtra("url"))
    }

    @Test
    fun pointsDetailsOpenFromMyPointsAndShowIncomeThenExpenses() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"point":300}}""")
        backend.answer("/capp/v1/points/income", """{"code":200,"data":[{"des":"购物奖励","changePoint":12,"updateAt":1600000000000}]}""")
        backend.answer("/capp/v1/points/expenditure", """{"code":200,"data":[{"des":"兑换抵扣","changePoint":-3,"updateAt":1600000000000}]}""")
        // Clicking "more" on the points screen only starts IntegralDetailActivity. The test then
        // opens that screen itself with the same extras to check its contents.
        backend.open(MyPointActivity::class.java).findViewById<android.view.View>(R.id.rl_more).performClick()
        val next = backend.nextStarted()!!
        assertEquals(IntegralDetailActivity::class.java.name, next.component!!.className)
        val screen = backend.open(IntegralDetailActivity::class.java, next.extras)
        // The income tab is shown first. changePoint 12 appears as "+ 12".
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("购物奖励", "+ 12")))

        screen.findViewById<TextView>(R.id.tv_expenditure).performClick()
        backend.settle()
        // After switching to expenses, the income row must be gone, so the list is replaced and
        // not appended to. The expense changePoint -3 is rendered as "￥-3".
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("兑换抵扣", "￥-3")) && !backend.texts(screen).contains("购物奖励"))
    }

    @Test
    fun pointsDetailsRefusedByTheServerToastsItsMessage() {
        // The screen loads income as it opens, so the 401 message is already toasted without a
        // click or settle.
        backend.answer("/capp/v1/points/income", """{"code":401,"message":"请重新登录"}""")
        backend.open(IntegralDetailActivity::class.java)
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyingAVipCardWithWechatPayOrdersAndAsksForTheWechatPayment() {
        // Only config and order answers are given. This test checks the two requests and does not
        // follow the payment through.
        backend.answer("/capp/v1/configs/cooperative-config", """{"code":200,"data":[{"id":2,"name":"季卡","money":60.0}]}""")
        backend.answer("/capp/v1/orders/recharge", """{"code":200,"data":{"payId":"P2"}}""")
        val screen = backend.open(VipTopUpActivity::class.java)
        // Choosing rl_wechat before confirming changes payType to "2" in the order body and type=2
        // in the pay query. orderType stays 4.
        screen.findViewById<android.view.View>(R.id.rl_wechat).performClick()
        screen.findViewById<TextView>(R.id.tv_btn_confirm_topup).performClick()
        backend.settle()

        assertEquals("""{"configId":"2","payType":"2"}""", backend.request("/capp/v1/orders/recharge").body.readUtf8())
        assertTrue(backend.request("/capp/v1/pay").path!!.endsWith("payId=P2&type=2&orderType=4"))
    }

    @Test
    fun topUpSuccessShowsTheNewLevelAndPoints() {
        // level 1 is rendered as "VIP1", and point 800 as "我的e米：800".
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"level":1,"point":800}}""")
        val screen = backend.open(TopupSuccessActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("VIP1", "我的e米：800")))
    }

    @Test
    fun topUpRecordsListTheRecharges() {
        backend.answer("/capp/v1/points/recharge", """{"code":200,"data":[{"des":"充值成功","changePoint":99,"updateAt":1600000000000}]}""")
        val screen = backend.open(VipTopUpActivity::class.java)
        // tv_right opens the recharge records. That screen is then opened fresh without extras,
        // and it lists the /points/recharge entries.
        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        val records = backend.nextStarted()!!
        assertEquals(TopUpDetailActivity::class.java.name, records.component!!.className)

        val texts = backend.texts(backend.open(TopUpDetailActivity::class.java))
        assertTrue(texts.toString(), texts.contains("充值成功"))
    }

    @Test
    fun memberAndMembershipIntroductionsShowTheServersText() {
        // The data field of each answer is a bare string, and each introduction screen shows it
        // verbatim.
        backend.answer("/capp/v1/points/level-rules", """{"code":200,"data":"VIP1：消费满100元"}""")
        backend.answer("/capp/v1/points/recharge-strategy", """{"code":200,"data":"充值99元成为会员"}""")
        assertTrue(backend.texts(backend.open(MemberIntroductionActivity::class.java)).contains("VIP1：消费满100元"))
        assertTrue(backend.texts(backend.open(MembershipIntroductionActivity::class.java)).contains("充值99元成为会员"))
    }

    @Test
    fun invitingFriendsShowsTheCodeAndOffersTheWechatShare() {
        // The invite code is shown with the "邀请码：" prefix. The share URL is not checked on screen.
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"inviteCode":"AB12","shareUrl":"https://share.example/i?c=AB12"}}""")
        val screen = backend.open(InviteUsersActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("邀请码：AB12"))

        // The invite button opens a share dialog, and choosing ll_wechat in it dismisses that
        // dialog.
        screen.findViewById<android.view.View>(R.id.iv_invite_btn).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.ll_wechat).performClick()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun myInvitesListThePeopleIInvitedAndMyInviter() {
        // The JSON is split over two raw strings joined with +. upUser is the inviter and
        // inviteUsers the invitees. totalInviteNumber 1 is rendered as "累计邀请1人", and each
        // invitee's phone is shown.
        backend.answer("/capp/v1/users/invite-users", """{"code":200,"data":{"nickname":"小茶","points":40,"totalInviteNumber":1,""" +
                """"upUser":{"nickname":"老李","phone":"13900000000","createAt":1600000000000},"inviteUsers":[{"nickname":"小王","phone":"13800000000","createAt":1600000000000}]}}""")
        val texts = backend.texts(backend.open(MyInviteActivity::class.java))
        assertTrue(texts.toString(), texts.containsAll(listOf("我的e米：40", "累计邀请1人", "老李", "小王", "13800000000")))
    }

    @Test
    fun invitationLeaderboardShowsManagersAndUsers() {
        backend.answer("/capp/v1/users/getManagerInviteRank", """{"code":200,"data":[{"name":"王管家","num":30}]}""")
        backend.answer("/capp/v1/users/getUserInviteRank", """{"code":200,"data":[{"name":"李用户","num":7}]}""")
        val screen = backend.open(BillboardActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("王管家", "30")))

        // Page 0 lists the manager ranking. Moving the ViewPager to page 1 and settling brings up
        // the user ranking from the second answer.
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        backend.settle()
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("李用户", "7")))
    }
}
