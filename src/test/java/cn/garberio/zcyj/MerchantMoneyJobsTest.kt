/*
 * Drives the merchant's wallet, points, bank card, withdrawal and settlement screens against the
 * Backend rule. Screens load from answered paths when they open. Clicks here are plain
 * performClick calls followed by an explicit settle, after which each test reads the recorded
 * request body or the latest toast. A transfer is checked by its request and by the balance being
 * fetched again, so the count of balance requests is taken before the tap and must grow after it.
 * Refusals are checked by a toast and an empty request list.
 */
package cn.garberio.zcyj

import android.os.Bundle
import android.view.View
import android.widget.EditText

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AddBankCardActivity
import cn.garberio.zcyj.ui.activity.ChannelWithdrawalActivity
import cn.garberio.zcyj.ui.activity.FinancialSettlementActivity
import cn.garberio.zcyj.ui.activity.MineIntegralActivity
import cn.garberio.zcyj.ui.activity.MineWalletActivity
import cn.garberio.zcyj.ui.activity.MyBankCardActivity
import cn.garberio.zcyj.ui.activity.SupplierWalletActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Finance and wallet jobs of the merchant app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MerchantMoneyJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * merchantId 5 is the id in the wallet path and the one expected in each request body.
     */
    @Before
    fun signIn() {
        GenApp.merchantId = 5
    }

    @Test
    fun walletShowsTheBalanceAndTransfersItToSelf() {
        // enableMoney 12.5 is shown as the balance text; unableMoney is not checked.
        backend.answer("/api/mapp/merchant/wallet/5", """{"code":200,"data":{"enableMoney":12.5,"unableMoney":1}}""")
        val screen = backend.open(MineWalletActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("¥12.5"))

        // Counted before the tap so the reload after the transfer can be seen.
        val before = backend.requests("/api/mapp/merchant/wallet/5").size

        screen.findViewById<View>(R.id.tv_exchange).performClick()
        // The transfer is confirmed through the dialog's own tv_confirm view, not a MaterialDialog
        // action button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/merchant/wallet/transferToSelf").body.readUtf8().contains("\"merchantId\":5"))
        // After the transfer, the wallet is queried again.
        assertTrue(backend.requests("/api/mapp/merchant/wallet/5").size > before)
    }

    @Test
    fun walletWithNothingToTransferIsRefused() {
        // With enableMoney 0, the tap must neither open a dialog nor send a transfer.
        backend.answer("/api/mapp/merchant/wallet/5", """{"code":200,"data":{"enableMoney":0,"unableMoney":1}}""")
        val screen = backend.open(MineWalletActivity::class.java)

        screen.findViewById<View>(R.id.tv_exchange).performClick()
        backend.settle(500)

        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(backend.requests("/api/mapp/merchant/wallet/transferToSelf").isEmpty())
    }

    @Test
    fun pointsShowTheBalanceAndTransferThemToSelf() {
        backend.answer("/api/mapp/merchant/point/wallet", """{"code":200,"data":{"point":8,"waitPoint":2}}""")
        val screen = backend.open(MineIntegralActivity::class.java)
        // A point balance of 8 is shown formatted like money, with one decimal.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("¥8.0"))

        val before = backend.requests("/api/mapp/merchant/point/wallet").size

        screen.findViewById<View>(R.id.tv_exchange).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/merchant/point/transferToSelf").body.readUtf8().contains("\"point\":"))
        assertTrue(backend.requests("/api/mapp/merchant/point/wallet").size > before)
    }

    /**
     * A single card with id 6, shared by the card list and withdrawal tests; in the withdrawal
     * tests that id becomes bankId.
     */
    private val banks = """{"code":200,"data":[{"id":6,"bankName":"招商银行","branchName":"昆明支行","holdName":"王五","bankNum":"6225880000","phone":"13800000000"}]}"""

    @Test
    fun bankCardsAreListed() {
        backend.answer("/api/mapp/merchant/bank/query", banks)

        val screen = backend.open(MyBankCardActivity::class.java)

        assertTrue(backend.texts(screen).toString(), backend.texts(screen).any { it.contains("招商银行") })
    }

    @Test
    fun addingABankCardSendsTheCard() {
        val screen = backend.open(AddBankCardActivity::class.java)
        screen.findViewById<EditText>(R.id.et_bankName).setText("招商银行")
        screen.findViewById<EditText>(R.id.et_branchName).setText("昆明支行")
        screen.findViewById<EditText>(R.id.et_holdName).setText("王五")
        screen.findViewById<EditText>(R.id.et_bankNum).setText("6225880000")
        screen.findViewById<EditText>(R.id.et_phone).setText("13800000000")

        // The save reads the five typed fields, while merchantId in the body comes from the
        // session.
        screen.findViewById<View>(R.id.tv_btn_save).performClick()
        backend.settle()

        val body = backend.request("POST".let { "/api/mapp/merchant/bank" }).body.readUtf8()
        assertTrue(body, body.contains("\"bankNum\":\"6225880000\"") && body.contains("\"merchantId\":5"))
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addingABankCardWithoutTheBankIsRefused() {
        val screen = backend.open(AddBankCardActivity::class.java)

        // No settle is needed, since the empty bank name is refused before any request.
        screen.findViewById<View>(R.id.tv_btn_save).performClick()

        assertEquals("请输入银行", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/bank").isEmpty())
    }

    @Test
    fun withdrawingSendsTheAmountToTheFirstCard() {
        backend.answer("/api/mapp/merchant/bank/query", banks)
        // The screen receives the available money as a double extra named "money".
        val screen = backend.open(ChannelWithdrawalActivity::class.java, Bundle().apply { putDouble("money", 50.0) })

        screen.findViewById<EditText>(R.id.et_enablemony).setText("20")
        screen.findViewById<View>(R.id.btn_applyWithdraw).performClick()
        backend.settle()

        val body = backend.request("/api/mapp/merchant/withdraw").body.readUtf8()
        // The only card's id 6 is sent as bankId with the typed amount 20.
        assertTrue(body, body.contains("\"bankId\":6") && body.contains("\"money\":20"))
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawalRefusedByTheBackendShowsItsMessage() {
        backend.answer("/api/mapp/merchant/bank/query", banks)
        // A code other than 200 with a message makes the screen toast that message instead of the
        // success text.
        backend.answer("/api/mapp/merchant/withdraw", """{"code":500,"message":"余额不足"}""")
        val screen = backend.open(ChannelWithdrawalActivity::class.java, Bundle().apply { putDouble("money", 50.0) })

        screen.findViewById<EditText>(R.id.et_enablemony).setText("20")
        screen.findViewById<View>(R.id.btn_applyWithdraw).performClick()
        backend.settle()

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun financialSettlementShowsTotalsAndOpensTheSupplierWallet() {
        backend.answer("/api/mapp/order/statistics", """{"code":200,"data":{"totalMoney":300,"todayMoney":20,"tradeMoney":5}}""")
        val screen = backend.open(FinancialSettlementActivity::class.java)

        // totalMoney 300 is shown as a price with one decimal.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("¥300.0"))
        // Opening the settlement screen also queries the history bills.
        backend.request("/api/mapp/history/bill/query")
        screen.findViewById<View>(R.id.rl_supplierWallet).performClick()
        assertEquals(SupplierWalletActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }
}
