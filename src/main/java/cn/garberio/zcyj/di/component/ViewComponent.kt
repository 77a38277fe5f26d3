/*
 * Dagger component, scoped @PerView, that does field injection for the app's activities and
 * fragments. It depends on AppComponent, so from the application graph it sees only what
 * AppComponent exposes through provision methods, such as HttpApi. ApiModule's other bindings stay
 * hidden unless they are exposed there. A screen builds this component by supplying the
 * AppComponent instance, then calls the inject overload for its own class before using its @Inject
 * fields. Each overload names one concrete class, so every new injectable screen needs its own
 * method here.
 */
package cn.garberio.zcyj.di.component

import cn.garberio.appcore.dagger.runtime.PerView
import cn.garberio.zcyj.ui.activity.AccountSettingActivity
import cn.garberio.zcyj.ui.activity.AddAttrsActivity
import cn.garberio.zcyj.ui.activity.AddBankCardActivity
import cn.garberio.zcyj.ui.activity.AddBrandsActivity
import cn.garberio.zcyj.ui.activity.AddCouponActivity
import cn.garberio.zcyj.ui.activity.AddPosterActivity
import cn.garberio.zcyj.ui.activity.AddSinceLiftActivity
import cn.garberio.zcyj.ui.activity.AddSnapActivity
import cn.garberio.zcyj.ui.activity.AddTagsActivity
import cn.garberio.zcyj.ui.activity.AddWindowActivity
import cn.garberio.zcyj.ui.activity.AppLauncherActivity
import cn.garberio.zcyj.ui.activity.BrandsListBusinessActivity
import cn.garberio.zcyj.ui.activity.BusinessQualificationActivity
import cn.garberio.zcyj.ui.activity.ChangePhoneActivity
import cn.garberio.zcyj.ui.activity.ChangePwdActivity
import cn.garberio.zcyj.ui.activity.ChannelWithdrawalActivity
import cn.garberio.zcyj.ui.activity.ChatActivity
import cn.garberio.zcyj.ui.activity.ChoseProductActivity
import cn.garberio.zcyj.ui.activity.DayTurnoverActivity
import cn.garberio.zcyj.ui.activity.EditPosterActivity
import cn.garberio.zcyj.ui.activity.EditPriceHistoryActivity
import cn.garberio.zcyj.ui.activity.EditProductActivity
import cn.garberio.zcyj.ui.activity.EditShopAddressActivity
import cn.garberio.zcyj.ui.activity.EditShopNameActivity
import cn.garberio.zcyj.ui.activity.EditWindowActivity
import cn.garberio.zcyj.ui.activity.EnterpriseRegisterActivity
import cn.garberio.zcyj.ui.activity.EnterpriseReviewActivity
import cn.garberio.zcyj.ui.activity.FeedBackActivity
import cn.garberio.zcyj.ui.activity.FinancialSettlementActivity
import cn.garberio.zcyj.ui.activity.FinancialTradeDetailActivity
import cn.garberio.zcyj.ui.activity.FinancialWaterActivity
import cn.garberio.zcyj.ui.activity.ForgetPwdActivity
import cn.garberio.zcyj.ui.activity.GraphicDescriptionActivity
import cn.garberio.zcyj.ui.activity.GuideActivity
import cn.garberio.zcyj.ui.activity.HistoryBillActivity
import cn.garberio.zcyj.ui.activity.InventoryManageActivity
import cn.garberio.zcyj.ui.activity.LimitSnapActivity
import cn.garberio.zcyj.ui.activity.LoginActivity
import cn.garberio.zcyj.ui.activity.LogisticDetailActivity
import cn.garberio.zcyj.ui.activity.LogisticSettingActivity
import cn.garberio.zcyj.ui.activity.MapPickUpActivity
import cn.garberio.zcyj.ui.activity.MarketingManageActivity
import cn.garberio.zcyj.ui.activity.MemberManageActivity
import cn.garberio.zcyj.ui.activity.MerchantMainActivity
import cn.garberio.zcyj.ui.activity.MineIntegralActivity
import cn.garberio.zcyj.ui.activity.MineWalletActivity
import cn.garberio.zcyj.ui.activity.MyBankCardActivity
import cn.garberio.zcyj.ui.activity.OperateAnalysisActivity
import cn.garberio.zcyj.ui.activity.OrderDetailActivity
import cn.garberio.zcyj.ui.activity.PropertyCostActivity
import cn.garberio.zcyj.ui.activity.Qrcode2Activity
import cn.garberio.zcyj.ui.activity.RefundDetailActivity
import cn.garberio.zcyj.ui.activity.RegisterActivity
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity
import cn.garberio.zcyj.ui.activity.SKUManagerActivity
import cn.garberio.zcyj.ui.activity.ShopCouponActivity
import cn.garberio.zcyj.ui.activity.ShopDecorationActivity
import cn.garberio.zcyj.ui.activity.ShopGuaranteeActivity
import cn.garberio.zcyj.ui.activity.ShopPosterActivity
import cn.garberio.zcyj.ui.activity.ShopSettingActivity
import cn.garberio.zcyj.ui.activity.ShopTurnoverActivity
import cn.garberio.zcyj.ui.activity.ShopWindowActivity
import cn.garberio.zcyj.ui.activity.SinceLiftListBusinessActivity
import cn.garberio.zcyj.ui.activity.SnapDetailActivity
import cn.garberio.zcyj.ui.activity.SnapHistoryActivity
import cn.garberio.zcyj.ui.activity.SupplierWalletActivity
import cn.garberio.zcyj.ui.activity.TagsListBusinessActivity
import cn.garberio.zcyj.ui.activity.WebBusinessActivity
import cn.garberio.zcyj.ui.activity.WithDrawDetailActivity
import cn.garberio.zcyj.ui.fragment.AllOrderFragment
import cn.garberio.zcyj.ui.fragment.AuditedFragment
import cn.garberio.zcyj.ui.fragment.CanceledOrderFragment
import cn.garberio.zcyj.ui.fragment.EvaluationMangeFragment
import cn.garberio.zcyj.ui.fragment.ExchangeManageFragment
import cn.garberio.zcyj.ui.fragment.FinishedOrderFragment
import cn.garberio.zcyj.ui.fragment.Guide1Fragment
import cn.garberio.zcyj.ui.fragment.Guide2Fragment
import cn.garberio.zcyj.ui.fragment.Guide3Fragment
import cn.garberio.zcyj.ui.fragment.MessageFragment
import cn.garberio.zcyj.ui.fragment.MineBusinessFragment
import cn.garberio.zcyj.ui.fragment.OperateFragment
import cn.garberio.zcyj.ui.fragment.OrderFragment
import cn.garberio.zcyj.ui.fragment.OrderManageFragment
import cn.garberio.zcyj.ui.fragment.ProductBaseInfoFragment
import cn.garberio.zcyj.ui.fragment.ProductComboFragment
import cn.garberio.zcyj.ui.fragment.ProductFragment
import cn.garberio.zcyj.ui.fragment.ProductSkuFragment
import cn.garberio.zcyj.ui.fragment.ToAuditFragment
import cn.garberio.zcyj.ui.fragment.UnDeliverOrderFragment
import cn.garberio.zcyj.ui.fragment.UnPaidOrderFragment
import cn.garberio.zcyj.ui.fragment.UnReceiveOrderFragment
import dagger.Component

@PerView
@Component(dependencies = [(AppComponent::class)])
interface ViewComponent {
    // activity
    fun inject(activity: AccountSettingActivity)
    fun inject(activity: AddAttrsActivity)
    fun inject(activity: AddBankCardActivity)
    fun inject(activity: AddBrandsActivity)
    fun inject(activity: AddCouponActivity)
    fun inject(activity: AddPosterActivity)
    fun inject(activity: AddSinceLiftActivity)
    fun inject(activity: AddSnapActivity)
    fun inject(activity: AddTagsActivity)
    fun inject(activity: AddWindowActivity)
    /**
     * The overload is chosen at compile time from the argument's static type. Calling inject(this)
     * from a shared base class therefore fails to compile unless that base type has its own method
     * here.
     */
    fun inject(activity: AppLauncherActivity)
    fun inject(activity: BrandsListBusinessActivity)
    fun inject(activity: BusinessQualificationActivity)
    fun inject(activity: ChangePhoneActivity)
    fun inject(activity: ChangePwdActivity)
    fun inject(activity: ChannelWithdrawalActivity)
    fun inject(activity: ChatActivity)
    fun inject(activity: ChoseProductActivity)
    fun inject(activity: DayTurnoverActivity)
    fun inject(activity: EditPosterActivity)
    fun inject(activity: EditPriceHistoryActivity)
    fun inject(activity: EditProductActivity)
    fun inject(activity: EditShopAddressActivity)
    fun inject(activity: EditShopNameActivity)
    fun inject(activity: EditWindowActivity)
    fun inject(activity: EnterpriseRegisterActivity)
    fun inject(activity: EnterpriseReviewActivity)
    fun inject(activity: FeedBackActivity)
    fun inject(activity: FinancialSettlementActivity)
    fun inject(activity: FinancialTradeDetailActivity)
    fun inject(activity: FinancialWaterActivity)
    fun inject(activity: ForgetPwdActivity)
    fun inject(activity: GraphicDescriptionActivity)
    fun inject(activity: GuideActivity)
    fun inject(activity: HistoryBillActivity)
    fun inject(activity: InventoryManageActivity)
    fun inject(activity: LimitSnapActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: LogisticDetailActivity)
    fun inject(activity: LogisticSettingActivity)
    fun inject(activity: MapPickUpActivity)
    fun inject(activity: MarketingManageActivity)
    fun inject(activity: MemberManageActivity)
    /**
     * Each request for HttpApi is delegated to AppComponent.httpApi(), so its lifetime is set by
     * the application graph, not by this component's scope.
     */
    fun inject(activity: MerchantMainActivity)
    fun inject(activity: MineIntegralActivity)
    fun inject(activity: MineWalletActivity)
    fun inject(activity: MyBankCardActivity)
    fun inject(activity: OperateAnalysisActivity)
    fun inject(activity: OrderDetailActivity)
    fun inject(activity: PropertyCostActivity)
    fun inject(activity: Qrcode2Activity)
    fun inject(activity: RefundDetailActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: ReleaseGoodsActivity)
    fun inject(activity: SKUManagerActivity)
    fun inject(activity: ShopCouponActivity)
    fun inject(activity: ShopDecorationActivity)
    fun inject(activity: ShopGuaranteeActivity)
    fun inject(activity: ShopPosterActivity)
    fun inject(activity: ShopSettingActivity)
    fun inject(activity: ShopTurnoverActivity)
    fun inject(activity: ShopWindowActivity)
    fun inject(activity: SinceLiftListBusinessActivity)
    fun inject(activity: SnapDetailActivity)
    fun inject(activity: SnapHistoryActivity)
    fun inject(activity: SupplierWalletActivity)
    fun inject(activity: TagsListBusinessActivity)
    fun inject(activity: WebBusinessActivity)
    fun inject(activity: WithDrawDetailActivity)

    // fragment
    fun inject(fragment: AllOrderFragment)
    fun inject(fragment: AuditedFragment)
    fun inject(fragment: CanceledOrderFragment)
    fun inject(fragment: EvaluationMangeFragment)
    fun inject(fragment: ExchangeManageFragment)
    fun inject(fragment: FinishedOrderFragment)
    /**
     * Guide1, Guide2 and Guide3 each need their own overload because members injection is
     * generated per concrete class. An overload for a common supertype would leave subclass-only
     * fields unset.
     */
    fun inject(fragment: Guide1Fragment)
    fun inject(fragment: Guide2Fragment)
    fun inject(fragment: Guide3Fragment)
    fun inject(fragment: MessageFragment)
    /**
     * The different parameter name has no effect, because Dagger matches members-injection methods
     * by parameter type alone.
     */
    fun inject(businessFragment: MineBusinessFragment)
    fun inject(fragment: OperateFragment)
    fun inject(fragment: OrderFragment)
    fun inject(fragment: OrderManageFragment)
    /**
     * A fragment recreated by the system arrives as a new instance with empty fields, so inject
     * must be called again for each new instance.
     */
    fun inject(fragment: ProductBaseInfoFragment)
    fun inject(fragment: ProductComboFragment)
    fun inject(fragment: ProductFragment)
    fun inject(fragment: ProductSkuFragment)
    fun inject(fragment: ToAuditFragment)
    fun inject(fragment: UnDeliverOrderFragment)
    fun inject(fragment: UnPaidOrderFragment)
    /**
     * Removing any overload here turns existing calls to it into compile errors in the class that
     * uses it, since the generated component then lacks the matching method.
     */
    fun inject(fragment: UnReceiveOrderFragment)
}
