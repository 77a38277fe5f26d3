/*
 * Exercises the consumer wallet screens under Robolectric through the Backend rule: balance and
 * points views, detail tabs, points and balance transfers, top-ups paid through the stubbed
 * PayTask, and withdrawals. It also covers the Alipay account, bank cards, real-name certification
 * and the credit line. Each test registers canned JSON answers per path, opens an activity with
 * extras, types into fields and presses buttons. It then compares request bodies or paths exactly,
 * along with toasts, started intents and visible texts. signIn sets user 5, its phone and token
 * before every test. unpaid clears the stubbed payment result afterwards, so one test's payment
 * outcome cannot reach the next.
 */
package cn.garberio.yimancang

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.AddBankCardActivity
import cn.garberio.yimancang.ui.activity.ApplyCreditActivity
import cn.garberio.yimancang.ui.activity.BalanceTransferActivity
import cn.garberio.yimancang.ui.activity.ChoseBankActivity
import cn.garberio.yimancang.ui.activity.CreditApplicationActivity
import cn.garberio.yimancang.ui.activity.ManagerBankCardActivity
import cn.garberio.yimancang.ui.activity.ManagerBilActivity
import cn.garberio.yimancang.ui.activity.ManagerTopUpActivity
import cn.garberio.yimancang.ui.activity.ManagerWithdrawalActivity
import cn.garberio.yimancang.ui.activity.MyBillActivity
import cn.garberio.yimancang.ui.activity.MyPointActivity
import cn.garberio.yimancang.ui.activity.MyWalletActivity
import cn.garberio.yimancang.ui.activity.TransferActivity
import cn.garberio.yimancang.ui.activity.WalletCertificationActivity
import cn.garberio.yimancang.ui.activity.WalletDetailActivity
import cn.garberio.yimancang.ui.activity.WithdrawalAccountSetActivity
import cn.garberio.yimancang.ui.activity.WithdrawalDetailsActivity
import cn.garberio.yimancang.ui.activity.WithdrawalHistoryActivity

import com.alipay.sdk.app.PayTask

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Consumer app, wallet, transfer, withdrawal, bank cards, real-name & credit. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        // Uid 5 appears in many asserted paths and bodies, and the phone is what the SMS-code
        // request must carry, so these values and the expectations change together.
        GenApp.UID = 5
        GenApp.phone = "13700000000"
        RetrofitInterceptor.setToken("t5")
    }

    /**
     * PayTask.setResult is static state. Resetting it to null after each test is what leaves
     * anUnpaidTopUpSaysSo without a payment result.
     */
    @After
    fun unpaid() = PayTask.setResult(null)

    /**
     * Int values go in with putInt and everything else as its toString. So "type" to 0 becomes an
     * int extra, while "enableMoney" to "300" stays a string extra.
     */
    private fun extras(vararg pairs: Pair<String, Any>) = Bundle().apply {
        pairs.forEach { (k, v) -> if (v is Int) putInt(k, v) else putString(k, v.toString()) }
    }

    /**
     * Sets the text directly on the EditText, which fires its text watchers; the points transfer
     * relies on that to see 500 replaced by 300.0.
     */
    private fun <T : android.app.Activity> type(screen: T, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /**
     * Takes the last POST recorded for the path, for paths the screen may also request with
     * another method.
     */
    private fun posted(path: String) = backend.requests(path).last { it.method == "POST" }

    /**
     * Every button press is followed by settle, so the assertions on requests, toasts and started
     * intents come only after it.
     */
    private fun press(screen: android.app.Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        backend.settle()
    }

    @Test
    fun myWalletShowsTheBalanceAndTheRechargesThenThePointsTab() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"money":12.5,"point":300,"level":1}}""")
        backend.answer("/capp/v1/wallet/recharge", """{"code":200,"data":[{"des":"余额充值","changePoint":50,"updateAt":1600000000000}]}""")
        backend.answer("/capp/v1/points/income", """{"code":200,"data":[{"des":"签到奖励","changePoint":5,"updateAt":1600000000000}]}""")
        val screen = backend.open(MyWalletActivity::class.java)
        // Money 12.5 is expected formatted with two decimals behind the yuan sign, as ¥12.50.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("¥12.50", "余额充值")))

        press(screen, R.id.rl_current_integral)
        // The points tab reuses the same user answer: point 300 is expected as 300.00, here
        // without a currency sign.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("300.00", "签到奖励")))
    }

    @Test
    fun withdrawingBeforeTheUserInfoArrivesOffersNothing() {
        // Here the third argument also sets the HTTP status to 500. With no user info loaded, the
        // withdrawal intent is expected to carry enableMoney as the string 0.
        backend.answer("/capp/v1/users/5", """{"code":500,"message":"服务异常"}""", 500)
        val screen = backend.open(MyWalletActivity::class.java)
        press(screen, R.id.btn_withdrawal)

        assertEquals("0", backend.nextStarted()!!.getStringExtra("enableMoney"))
    }

    @Test
    fun myPointsWalletShowsThePointsAndTheirHistory() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"money":12.5,"point":300,"level":1}}""")
        backend.answer("/capp/v1/points/income", """{"code":200,"data":[{"des":"签到奖励","changePoint":5,"updateAt":1600000000000}]}""")
        val screen = backend.open(MyPointActivity::class.java)
        // On this screen the same 300 points are expected with a yuan sign, as ¥300.00, unlike the
        // points tab of the wallet screen.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("¥300.00", "签到奖励")))

        press(screen, R.id.tv_transfer)
        assertEquals(TransferActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun walletDetailsShowIncomeThenExpenses() {
        // Expenses arrive with a negative changePoint of -9. Only their description is checked
        // after switching to the expenditure tab.
        backend.answer("/capp/v1/wallet/income", """{"code":200,"data":[{"des":"退款到账","changePoint":20,"updateAt":1600000000000}]}""")
        backend.answer("/capp/v1/wallet/expenditure", """{"code":200,"data":[{"des":"购物支付","changePoint":-9,"updateAt":1600000000000}]}""")
        val screen = backend.open(WalletDetailActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("退款到账"))

        press(screen, R.id.tv_expenditure)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("购物支付"))
    }

    @Test
    fun transferringPointsSendsTheAmountAndThePhone() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"point":300}}""")
        val screen = backend.open(TransferActivity::class.java)
        // The available amount is shown as the Double 300.0 followed by a comma.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("可转让数额300.0,"))
        // Typing 500, more than the 300 available, is expected to be replaced in the field by
        // 300.0 before anything is sent. The field is then overwritten with 20.
        type(screen, R.id.et_enablemony, "500")
        assertEquals("300.0", screen.findViewById<EditText>(R.id.et_enablemony).text.toString())
        type(screen, R.id.et_enablemony, "20")
        type(screen, R.id.et_phone, "13800000000")
        press(screen, R.id.tv_btn_withdrawal)

        // The body is compared as an exact string, so key order matters: point as an integer, then
        // phone.
        assertEquals("""{"point":20,"phone":"13800000000"}""", backend.request("/capp/v1/points/5/transfer").body.readUtf8())
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aTransferWithoutThePhoneIsRefusedBeforeAnyRequest() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"point":300}}""")
        val screen = backend.open(TransferActivity::class.java)
        type(screen, R.id.et_enablemony, "20")
        press(screen, R.id.tv_btn_withdrawal)

        assertEquals("请填写对方手机账号", ShadowToast.getTextOfLatestToast())
        // requests returns every recorded request for a path, so an empty list shows validation
        // stopped the press before any transfer was sent.
        assertTrue(backend.requests("/capp/v1/points/5/transfer").isEmpty())
    }

    @Test
    fun transferringBalanceSendsThePriceAndThePhone() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"money":88.5}}""")
        // The answer has code 500 in its JSON. The screen is expected to toast its message and
        // stay open, whereas the successful points transfer finishes.
        backend.answer("/capp/v1/wallet/5/transfer", """{"code":500,"message":"对方账号不存在"}""")
        val screen = backend.open(BalanceTransferActivity::class.java)
        type(screen, R.id.et_enablemony, "8.5")
        type(screen, R.id.et_phone, "13800000000")
        press(screen, R.id.tv_btn_withdrawal)

        // 8.5 goes out as a JSON number under price, not point as in the points transfer.
        assertEquals("""{"price":8.5,"phone":"13800000000"}""", backend.request("/capp/v1/wallet/5/transfer").body.readUtf8())
        assertEquals("对方账号不存在", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aLoneDecimalPointAsTheTransferAmountIsRefusedBeforeAnyRequest() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"money":88.5}}""")
        val screen = backend.open(BalanceTransferActivity::class.java)
        // A lone "." is refused with the minimum-amount message, and no transfer request is
        // recorded.
        type(screen, R.id.et_enablemony, ".")
        type(screen, R.id.et_phone, "13800000000")
        press(screen, R.id.tv_btn_withdrawal)

        assertEquals("转让金额必须大于0.1元", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/wallet/5/transfer").isEmpty())
    }

    @Test
    fun toppingUpTheBalanceOrdersTheAmountAndPaysWithAlipay() {
        backend.answer("/capp/v1/orders/rechargePointMoney", """{"code":200,"data":{"payId":"R7"}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order"}""")
        // With this stubbed result the screen is expected to toast success. Without setResult, as
        // in the next test, it toasts failure.
        PayTask.setResult(mapOf("resultStatus" to "9000"))
        val screen = backend.open(ManagerTopUpActivity::class.java, extras("type" to 0))
        type(screen, R.id.et_enablemony, "50")
        press(screen, R.id.tv_btn_withdrawal)

        // The order is created first with price 50, the type extra 0 and payType 1. Its payId R7
        // then appears in the pay query as payId=R7&type=1&orderType=4.
        assertEquals("""{"price":50,"type":0,"payType":1}""", backend.request("/capp/v1/orders/rechargePointMoney").body.readUtf8())
        assertTrue(backend.request("/capp/v1/pay").path!!.endsWith("payId=R7&type=1&orderType=4"))
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidTopUpSaysSo() {
        backend.answer("/capp/v1/orders/rechargePointMoney", """{"code":200,"data":{"payId":"R7"}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order"}""")
        // No PayTask.setResult here, so the result is the null left by unpaid, and only the
        // failure toast is checked.
        val screen = backend.open(ManagerTopUpActivity::class.java, extras("type" to 1))
        type(screen, R.id.et_enablemony, "50")
        press(screen, R.id.tv_btn_withdrawal)

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawingToAlipaySendsTheAmountToTheAccountAndOpensTheHistory() {
        backend.answer("/capp/v1/users/userAlipay/5", """{"code":200,"data":{"id":3,"name":"张三","phone":"zs@alipay"}}""")
        backend.answer("/capp/v1/userWithdraw", """{"code":200,"message":"成功"}""")
        // The saved Alipay account is fetched on opening, and its name and account are shown
        // before anything is typed.
        val screen = backend.open(ManagerWithdrawalActivity::class.java, extras("managerType" to 2, "enableMoney" to "300"))
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("张三", "zs@alipay")))
        type(screen, R.id.et_enablemony, "200")
        press(screen, R.id.tv_btn_withdrawal)

        // The account's phone field from the answer is sent as zhifubao and its name as payName,
        // with the amount 200 as an integer after uid.
        assertEquals("""{"uid":5,"money":200,"payName":"张三","zhifubao":"zs@alipay"}""", backend.request("/capp/v1/userWithdraw").body.readUtf8())
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast())
        // After a successful withdrawal the history screen is expected to be the next started
        // activity.
        assertEquals(WithdrawalHistoryActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun aWithdrawalThatIsNoMultipleOfAHundredIsRefused() {
        backend.answer("/capp/v1/users/userAlipay/5", """{"code":200,"data":{"id":3,"name":"张三","phone":"zs@alipay"}}""")
        val screen = backend.open(ManagerWithdrawalActivity::class.java, extras("managerType" to 0, "enableMoney" to "300"))
        // 150 is within the 300 available but not a multiple of 100, so it is refused, and no
        // request to the managerWithdraw path is recorded.
        type(screen, R.id.et_enablemony, "150")
        press(screen, R.id.tv_btn_withdrawal)

        assertEquals("提现金额必须是100的倍数", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/managerWithdraw").isEmpty())
    }

    @Test
    fun settingTheAlipayAccountSendsTheSmsCodeThenSavesTheAccount() {
        backend.answer("/capp/v1/users/userAlipay/5", """{"code":200,"message":"成功"}""")
        val screen = backend.open(WithdrawalAccountSetActivity::class.java)
        press(screen, R.id.tv_pay_code_btn)
        // The code request carries the signed-in phone from signIn together with type 29.
        assertEquals("""{"phone":"13700000000","type":29}""", backend.request("/capp/v1/sms/send/code").body.readUtf8())
        assertEquals("已发送短信验证码", ShadowToast.getTextOfLatestToast())

        type(screen, R.id.et_pay_name, "张三")
        type(screen, R.id.et_pay_num, "zs@alipay")
        type(screen, R.id.et_pay_code, "1234")
        press(screen, R.id.tv_btn_save)
        // posted picks the POST to the account path. The typed account goes in as phone, followed
        // by the name and the code, in that order.
        assertEquals("""{"phone":"zs@alipay","name":"张三","code":"1234"}""", posted("/capp/v1/users/userAlipay/5").body.readUtf8())
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        // A successful save also sets RESULT_OK as the activity's result.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anAlipayAccountWithoutTheSmsCodeIsRefused() {
        val screen = backend.open(WithdrawalAccountSetActivity::class.java)
        type(screen, R.id.et_pay_name, "张三")
        type(screen, R.id.et_pay_num, "zs@alipay")
        press(screen, R.id.tv_btn_save)

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // Checks every recorded request rather than one path: no POST at all may have been made.
        assertTrue(backend.requests.none { it.method == "POST" })
    }

    @Test
    fun withdrawalHistoryListsTheWithdrawalsAndOpensOnesDetail() {
        backend.answer("/capp/v1/managerWithdraw/query", """{"code":200,"data":[{"id":11,"money":200,"status":0,"createAt":1600000000000}]}""")
        backend.answer("/capp/v1/managerWithdraw/11", """{"code":200,"data":{"id":11,"money":200,"bankName":"支付宝","branchName":"","bankNum":"zs@alipay","billId":"B11","status":1,"createAt":1600000000000}}""")
        val screen = backend.open(WithdrawalHistoryActivity::class.java, extras("managerType" to 0, "managerStudioId" to 0))
        // Status 0 is expected to appear as 平台待审核, and the amount as ￥200. The list query posts
        // uid 5 in its body.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("￥200", "平台待审核")))
        assertTrue(backend.request("/capp/v1/managerWithdraw/query").body.readUtf8().contains("\"uid\":5"))

        // Clicking the first row only starts the detail intent. The test opens
        // WithdrawalDetailsActivity itself with that intent's extras to read its texts.
        screen.findViewById<RecyclerView>(R.id.rv_withdrawal_history).getChildAt(0).performClick()
        val detail = backend.nextStarted()!!
        assertEquals(WithdrawalDetailsActivity::class.java.name, detail.component!!.className)
        val texts = backend.texts(backend.open(WithdrawalDetailsActivity::class.java, detail.extras))
        // The detail answer has status 1 and billId B11, expected as 已提现 and as the bill id.
        assertTrue(texts.toString(), texts.containsAll(listOf("￥200", "B11", "已提现")))
    }

    @Test
    fun accountStatementListsTheWalletLog() {
        backend.answer("/capp/v1/managerWalletLog/query", """{"code":200,"data":[{"content":"邀请奖励","money":15,"createAt":1600000000000}]}""")
        val screen = backend.open(ManagerBilActivity::class.java, extras("managerType" to 2))
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("邀请奖励", "￥15")))
        // The statement query sends only the uid; managerType 2 from the extras does not appear in
        // the body.
        assertEquals("""{"uid":5}""", backend.request("/capp/v1/managerWalletLog/query").body.readUtf8())
    }

    @Test
    fun managingBankCardsListsAddsWithTheChosenBankAndDeletes() {
        backend.answer("/capp/v1/managerBank/query", """{"code":200,"data":[{"id":8,"bankName":"工商银行","branchName":"西湖支行","holdName":"张三","bankNum":"6222000011112222"}]}""")
        val list = backend.open(ManagerBankCardActivity::class.java, extras("managerType" to 0))
        assertTrue(backend.texts(list).toString(), backend.texts(list).containsAll(listOf("工商银行 西湖支行", "6222000011112222")))

        // The delete view is found on the activity, so the delete view of the listed card is
        // pressed, and its body carries only the card id 8.
        press(list, R.id.tv_delete)
        assertEquals("""{"id":8}""", backend.request("/capp/v1/managerBank/delete").body.readUtf8())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        press(list, R.id.tv_add_bank_card)
        // The add screen is opened with the extras of the intent the list started.
        val add = backend.open(AddBankCardActivity::class.java, backend.nextStarted()!!.extras)
        press(add, R.id.tv_bank_name)
        val chose = backend.open(ChoseBankActivity::class.java)
        chose.findViewById<RecyclerView>(R.id.rv_bank).getChildAt(0).performClick()
        // The bank name is whatever the chooser's first row returns, so the expected body below is
        // built from it rather than from a fixed name.
        val bank = shadowOf(chose).resultIntent.getStringExtra("bankName")!!
        // The result is handed over by hand: receiveResult feeds the chooser's result intent to
        // the add screen as the answer to its pending startActivityForResult.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, shadowOf(chose).resultIntent)
        type(add, R.id.et_branch_name, "西湖支行")
        type(add, R.id.et_hold_name, "张三")
        type(add, R.id.et_bank_num, "6222000011112222")
        type(add, R.id.et_phone, "13800000000")
        press(add, R.id.tv_btn_save)

        assertEquals("""{"uid":5,"bankName":"$bank","branchName":"西湖支行","holdName":"张三","bankNum":"6222000011112222","phone":"13800000000"}""",
                backend.request("/capp/v1/managerBank").body.readUtf8())
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun realNameCertificationOpensTheExternalPageAndReportsBackFromTheCallback() {
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"authentication":0}}""")
        // The authentication answer carries the external verification URL as data, and that URL is
        // expected to be opened with ACTION_VIEW.
        backend.answer("/capp/v1/users/authentication/5", """{"code":200,"success":true,"data":"https://face.example/verify?t=1"}""")
        val screen = backend.open(WalletCertificationActivity::class.java)
        type(screen, R.id.et_name, "张三")
        type(screen, R.id.et_idcard, "330100199001011234")
        press(screen, R.id.tv_confirm)

        assertEquals("""{"idCard":"330100199001011234","name":"张三"}""", backend.request("/capp/v1/users/authentication/5").body.readUtf8())
        val page = backend.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://face.example/verify?t=1", page.dataString)

        // The callback builds a fresh activity. So the token and user id are saved to preferences
        // first, and the user answer is switched to authentication 1, before it starts.
        GenApp.preferencesHelper.saveConfig("user_token", "t5")
        GenApp.preferencesHelper.saveConfig("user_id", 5)
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"authentication":1}}""")
        val back = Intent(RuntimeEnvironment.getApplication(), WalletCertificationActivity::class.java).setData(Uri.parse("yimancang://certification"))
        val returned = Robolectric.buildActivity(WalletCertificationActivity::class.java, back).setup().get()
        backend.settle()
        // The notification repeats the name and id number typed into the earlier instance, now
        // preceded by uid, and the success panel is expected to be visible.
        assertEquals("""{"uid":5,"idCard":"330100199001011234","name":"张三"}""", backend.request("/capp/v1/notify/authentication").body.readUtf8())
        assertEquals(View.VISIBLE, returned.findViewById<View>(R.id.rl_success).visibility)
    }

    @Test
    fun creditLineShowsTheTotalsAppliesForTheChosenOptionAndShowsTheBill() {
        backend.answer("/capp/v1/credit/5", """{"code":200,"data":{"creditPoint":1000,"returnedPoint":200,"notReturnedPoint":800}}""")
        backend.answer("/capp/v1/credit/options", """{"code":200,"data":[{"id":4,"name":"预借500","des":"30天内归还"}]}""")
        backend.answer("/capp/v1/credit/log/5", """{"code":200,"data":[{"des":"预借到账","point":500,"createAt":1600000000000}]}""")
        val credit = backend.open(CreditApplicationActivity::class.java)
        // The three credit totals are expected as plain integers.
        assertTrue(backend.texts(credit).toString(), backend.texts(credit).containsAll(listOf("1000", "200", "800")))

        val apply = backend.open(ApplyCreditActivity::class.java)
        // The first option row is selected and the agreement box ticked before submit. The posted
        // body then carries only the option id 4.
        apply.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        apply.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        press(apply, R.id.tv_submit)
        assertEquals("""{"creditOptionId":4}""", posted("/capp/v1/credit/5").body.readUtf8())
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast())

        val bill = backend.texts(backend.open(MyBillActivity::class.java))
        // Point 500 from the credit log is expected to be shown as 500.0.
        assertTrue(bill.toString(), bill.containsAll(listOf("预借到账", "500.0")))
    }

    @Test
    fun aCreditApplicationWithoutTheAgreementIsRefused() {
        backend.answer("/capp/v1/credit/options", """{"code":200,"data":[{"id":4,"name":"预借500"}]}""")
        val apply = backend.open(ApplyCreditActivity::class.java)
        press(apply, R.id.tv_submit)

        assertEquals("请勾阅读并同意《申请授权协议》", ShadowToast.getTextOfLatestToast())
        // Without the agreement ticked, no POST is made, even though the options are answered.
        assertTrue(backend.requests.none { it.method == "POST" })
    }
}
