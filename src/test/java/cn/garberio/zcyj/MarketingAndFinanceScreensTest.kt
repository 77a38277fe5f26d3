/*
 * Opens the marketing, decoration and finance screens and follows their buttons. tap clicks a
 * view, takes the next intent the backend recorded, asserts its target class and builds that
 * activity with the intent, then returns it for the next step. Chains of taps walk a path such as
 * hub, then list, then add or edit. Each step fails if the wrong screen was started or the new one
 * cannot be set up. Screens with nothing to tap are opened and checked for showing some text.
 */
package cn.garberio.zcyj

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AddCouponActivity
import cn.garberio.zcyj.ui.activity.AddPosterActivity
import cn.garberio.zcyj.ui.activity.AddSnapActivity
import cn.garberio.zcyj.ui.activity.AddWindowActivity
import cn.garberio.zcyj.ui.activity.ChannelWithdrawalActivity
import cn.garberio.zcyj.ui.activity.DayTurnoverActivity
import cn.garberio.zcyj.ui.activity.EditPosterActivity
import cn.garberio.zcyj.ui.activity.EditWindowActivity
import cn.garberio.zcyj.ui.activity.FinancialSettlementActivity
import cn.garberio.zcyj.ui.activity.FinancialTradeDetailActivity
import cn.garberio.zcyj.ui.activity.FinancialWaterActivity
import cn.garberio.zcyj.ui.activity.HistoryBillActivity
import cn.garberio.zcyj.ui.activity.LimitSnapActivity
import cn.garberio.zcyj.ui.activity.MarketingManageActivity
import cn.garberio.zcyj.ui.activity.MemberManageActivity
import cn.garberio.zcyj.ui.activity.OperateAnalysisActivity
import cn.garberio.zcyj.ui.activity.PropertyCostActivity
import cn.garberio.zcyj.ui.activity.ShopCouponActivity
import cn.garberio.zcyj.ui.activity.ShopDecorationActivity
import cn.garberio.zcyj.ui.activity.ShopPosterActivity
import cn.garberio.zcyj.ui.activity.ShopTurnoverActivity
import cn.garberio.zcyj.ui.activity.ShopWindowActivity
import cn.garberio.zcyj.ui.activity.SnapDetailActivity
import cn.garberio.zcyj.ui.activity.SnapHistoryActivity
import cn.garberio.zcyj.ui.activity.SupplierWalletActivity
import cn.garberio.zcyj.ui.activity.WithDrawDetailActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The merchant's UI-only screens of marketing, decoration and finance:
 * no caller in the app starts them (except where noted), so each is opened directly; a tap on
 * its button must start the next screen, which must then open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MarketingAndFinanceScreensTest {
    @get:Rule
    val backend = Backend()

    /** Taps view on screen and opens the screen that tap starts; fails unless it is next. */
    private fun tap(screen: Activity, view: View, next: Class<out Activity>): Activity {
        view.performClick()
        val intent = backend.nextStarted()!!
        assertEquals(next.name, intent.component!!.className)
        // setup takes the new screen through create, start and resume, so its creation code runs
        // with the started intent's extras.
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    /**
     * Opens through the backend rule, so any request the screen makes is answered and recorded.
     */
    private fun <T : Activity> open(screen: Class<T>) = backend.open(screen)

    @Test
    fun marketingHubOpensCouponsWhichAddACoupon() {
        val hub = open(MarketingManageActivity::class.java)
        val coupons = tap(hub, hub.findViewById(R.id.rl_shop_coupon), ShopCouponActivity::class.java)
        // On these list screens the toolbar's right item, tb_right, starts the add screen.
        tap(coupons, coupons.findViewById(R.id.tb_right), AddCouponActivity::class.java)
    }

    @Test
    fun flashSalesAddASaleAndShowADetailWithItsHistory() {
        val hub = open(MarketingManageActivity::class.java)
        val sales = tap(hub, hub.findViewById(R.id.rl_limit_snap), LimitSnapActivity::class.java)
        tap(sales, sales.findViewById(R.id.tb_right), AddSnapActivity::class.java)
        // Relies on rv_snap already having a child at position 0, although no answer was set for
        // this list.
        val detail = tap(sales, sales.findViewById<RecyclerView>(R.id.rv_snap).getChildAt(0), SnapDetailActivity::class.java)
        tap(detail, detail.findViewById(R.id.tb_right), SnapHistoryActivity::class.java)
    }

    @Test
    fun memberManagementPublishesACoupon() {
        val members = open(MemberManageActivity::class.java)
        tap(members, members.findViewById(R.id.tv_publishCoupon), AddCouponActivity::class.java)
    }

    @Test
    fun shopDecorationOpensPostersToAddAndEdit() {
        val decoration = open(ShopDecorationActivity::class.java)
        val posters = tap(decoration, decoration.findViewById(R.id.include_shop_poster), ShopPosterActivity::class.java)
        tap(posters, posters.findViewById(R.id.btn_addPoster), AddPosterActivity::class.java)
        // The edit screen is reached through the ll_edit view inside the first poster row, not the
        // row itself.
        tap(posters, posters.findViewById<RecyclerView>(R.id.rv_poster).getChildAt(0).findViewById(R.id.ll_edit), EditPosterActivity::class.java)
    }

    @Test
    fun shopDecorationOpensWindowsToAddAndEdit() {
        val decoration = open(ShopDecorationActivity::class.java)
        val windows = tap(decoration, decoration.findViewById(R.id.include_shop_window), ShopWindowActivity::class.java)
        tap(windows, windows.findViewById(R.id.btn_addWindow), AddWindowActivity::class.java)
        tap(windows, windows.findViewById<RecyclerView>(R.id.rv_window).getChildAt(0).findViewById(R.id.ll_edit), EditWindowActivity::class.java)
    }

    @Test
    fun operateAnalysisAndPropertyCostOpen() {
        // These screens have no button to follow, so a non-empty text list is all that is checked.
        assertTrue(backend.texts(open(OperateAnalysisActivity::class.java)).isNotEmpty())
        assertTrue(backend.texts(open(PropertyCostActivity::class.java)).isNotEmpty())
    }

    @Test
    fun historyBillsListTheBillsAndOpenADaysTurnover() {
        // mmoney 66 must show as the two-decimal price checked below.
        backend.answer("/api/mapp/history/bill/query", """{"code":200,"data":[{"id":1,"mmoney":66,"createAt":1700000000000}]}""")
        val settlement = open(FinancialSettlementActivity::class.java)
        val bills = tap(settlement, settlement.findViewById(R.id.include_financial_history_bill), HistoryBillActivity::class.java)
        // tap does not settle, so the bills screen's query is settled here before its texts are
        // read.
        backend.settle()

        assertTrue(backend.texts(bills).toString(), backend.texts(bills).contains("¥66.00"))
        // Tapping the first bill row starts the day's turnover screen.
        tap(bills, bills.findViewById<RecyclerView>(R.id.rv_historyBill).getChildAt(0), DayTurnoverActivity::class.java)
    }

    @Test
    fun financialFlowAndTradeDetailOpen() {
        val settlement = open(FinancialSettlementActivity::class.java)
        val flow = tap(settlement, settlement.findViewById(R.id.include_financial_flow), FinancialWaterActivity::class.java)
        flow.findViewById<View>(R.id.rl_withdraw).performClick()
        // The trade detail screen is opened directly, not through the flow screen.
        assertTrue(backend.texts(open(FinancialTradeDetailActivity::class.java)).isNotEmpty())
    }

    @Test
    fun shopTurnoverOpensFromTheSettlement() {
        val settlement = open(FinancialSettlementActivity::class.java)
        tap(settlement, settlement.findViewById(R.id.rl_shopTurnover), ShopTurnoverActivity::class.java)
    }

    @Test
    fun supplierWalletOpensTheWithdrawal() {
        val wallet = open(SupplierWalletActivity::class.java)
        // The wallet's withdraw button starts ChannelWithdrawalActivity, which
        // MerchantMoneyJobsTest drives with a money extra.
        tap(wallet, wallet.findViewById(R.id.btn_withdraw), ChannelWithdrawalActivity::class.java)
    }

    @Test
    fun withdrawalDetailOpens() {
        assertTrue(backend.texts(open(WithDrawDetailActivity::class.java)).isNotEmpty())
    }
}
