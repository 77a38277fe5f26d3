/*
 * Declares the Dagger component that performs field injection into the app's activities and
 * fragments; it does not create any screen itself. Each screen hands itself to the matching
 * `inject` overload, and Dagger fills that object's `@Inject` members. Dependencies come from two
 * sources: bindings this component can build itself, and the provision methods exposed by
 * `AppComponent`, which must be supplied when the component is built. The `@PerView` scope on the
 * interface means bindings marked with that scope are created once per component instance. Every
 * target injected by the same instance shares those scoped objects.
 */
package cn.garberio.yimancang.di.component

import cn.garberio.appcore.dagger.runtime.PerView
import cn.garberio.yimancang.ui.activity.AboutUsActivity
import cn.garberio.yimancang.ui.activity.AddAddressActivity
import cn.garberio.yimancang.ui.activity.AddBankCardActivity
import cn.garberio.yimancang.ui.activity.AfterSaleAssessActivity
import cn.garberio.yimancang.ui.activity.AllCommentsActivity
import cn.garberio.yimancang.ui.activity.AllReplyActivity
import cn.garberio.yimancang.ui.activity.AppLauncherActivity
import cn.garberio.yimancang.ui.activity.ApplyCreditActivity
import cn.garberio.yimancang.ui.activity.ApplyExchangeActivity
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.ApplyOpenShopActivity
import cn.garberio.yimancang.ui.activity.ApplyRefundActivity
import cn.garberio.yimancang.ui.activity.ApplyReturnActivity
import cn.garberio.yimancang.ui.activity.ApplySupplyChainActivity
import cn.garberio.yimancang.ui.activity.BalanceTransferActivity
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity
import cn.garberio.yimancang.ui.activity.BillboardActivity
import cn.garberio.yimancang.ui.activity.BulletinActivity
import cn.garberio.yimancang.ui.activity.BulletinDetailActivity
import cn.garberio.yimancang.ui.activity.CartConfirmOrderActivity
import cn.garberio.yimancang.ui.activity.ChatActivity
import cn.garberio.yimancang.ui.activity.ChoseBankActivity
import cn.garberio.yimancang.ui.activity.ChoseServerActivity
import cn.garberio.yimancang.ui.activity.ClearCacheActivity
import cn.garberio.yimancang.ui.activity.ComboDetailActivity
import cn.garberio.yimancang.ui.activity.CommentActivity
import cn.garberio.yimancang.ui.activity.CommentSuccessActivity
import cn.garberio.yimancang.ui.activity.ComplaintsActivity
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity
import cn.garberio.yimancang.ui.activity.ConsumerActivity
import cn.garberio.yimancang.ui.activity.CouponCenterActivity
import cn.garberio.yimancang.ui.activity.CreditApplicationActivity
import cn.garberio.yimancang.ui.activity.CutActivity
import cn.garberio.yimancang.ui.activity.CutProductDetailActivity
import cn.garberio.yimancang.ui.activity.CutSuccessActivity
import cn.garberio.yimancang.ui.activity.DirectionsUseActivity
import cn.garberio.yimancang.ui.activity.EditAddressActivity
import cn.garberio.yimancang.ui.activity.EditPhoneActivity
import cn.garberio.yimancang.ui.activity.EditPwdActivity
import cn.garberio.yimancang.ui.activity.EnterpriseApplyEntryActivity
import cn.garberio.yimancang.ui.activity.EvaluateDetailActivity
import cn.garberio.yimancang.ui.activity.ExchangeActivity
import cn.garberio.yimancang.ui.activity.ExchangeCouponActivity
import cn.garberio.yimancang.ui.activity.ExchangeDetailActivity
import cn.garberio.yimancang.ui.activity.FeedBackActivity
import cn.garberio.yimancang.ui.activity.FillManagerActivity
import cn.garberio.yimancang.ui.activity.FootActivity
import cn.garberio.yimancang.ui.activity.ForgetPwdActivity
import cn.garberio.yimancang.ui.activity.GoNewActivity
import cn.garberio.yimancang.ui.activity.GroupActivity
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity
import cn.garberio.yimancang.ui.activity.GuideActivity
import cn.garberio.yimancang.ui.activity.IndividualApplyEntryActivity
import cn.garberio.yimancang.ui.activity.InstructionsDetailActivity
import cn.garberio.yimancang.ui.activity.IntegralDetailActivity
import cn.garberio.yimancang.ui.activity.IntegralMissionActivity
import cn.garberio.yimancang.ui.activity.InviteIntroductionActivity
import cn.garberio.yimancang.ui.activity.InviteUsersActivity
import cn.garberio.yimancang.ui.activity.LevelRuleActivity
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity
import cn.garberio.yimancang.ui.activity.LoginActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.ManagerBankCardActivity
import cn.garberio.yimancang.ui.activity.ManagerBilActivity
import cn.garberio.yimancang.ui.activity.ManagerContactActivity
import cn.garberio.yimancang.ui.activity.ManagerExitActivity
import cn.garberio.yimancang.ui.activity.ManagerIntroductionActivity
import cn.garberio.yimancang.ui.activity.ManagerInviteTeamActivity
import cn.garberio.yimancang.ui.activity.ManagerInviteUsersActivity
import cn.garberio.yimancang.ui.activity.ManagerSettingActivity
import cn.garberio.yimancang.ui.activity.ManagerTopUpActivity
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity
import cn.garberio.yimancang.ui.activity.ManagerWithdrawalActivity
import cn.garberio.yimancang.ui.activity.MapActivity
import cn.garberio.yimancang.ui.activity.MemberIntroductionActivity
import cn.garberio.yimancang.ui.activity.MembershipIntroductionActivity
import cn.garberio.yimancang.ui.activity.MessageActivity
import cn.garberio.yimancang.ui.activity.MutualHelpActivity
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity
import cn.garberio.yimancang.ui.activity.MyAddressActivity
import cn.garberio.yimancang.ui.activity.MyBillActivity
import cn.garberio.yimancang.ui.activity.MyCollectionActivity
import cn.garberio.yimancang.ui.activity.MyCouponActivity
import cn.garberio.yimancang.ui.activity.MyCutOrderActivity
import cn.garberio.yimancang.ui.activity.MyEvaluateActivity
import cn.garberio.yimancang.ui.activity.MyInviteActivity
import cn.garberio.yimancang.ui.activity.MyOrderActivity
import cn.garberio.yimancang.ui.activity.MyPointActivity
import cn.garberio.yimancang.ui.activity.MyReleasePostActivity
import cn.garberio.yimancang.ui.activity.MyWallet2Activity
import cn.garberio.yimancang.ui.activity.MyWalletActivity
import cn.garberio.yimancang.ui.activity.NegotiateHistoryActivity
import cn.garberio.yimancang.ui.activity.NormalProblemActivity
import cn.garberio.yimancang.ui.activity.NoticeListActivity
import cn.garberio.yimancang.ui.activity.NoticeLogisticActivity
import cn.garberio.yimancang.ui.activity.NoticePlatformActivity
import cn.garberio.yimancang.ui.activity.OrderDetailActivity
import cn.garberio.yimancang.ui.activity.OrderSearchActivity
import cn.garberio.yimancang.ui.activity.ParticipationPictureActivity
import cn.garberio.yimancang.ui.activity.PaySuccessActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.PostCommentsActivity
import cn.garberio.yimancang.ui.activity.PostReleaseActivity
import cn.garberio.yimancang.ui.activity.PostReplyActivity
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import cn.garberio.yimancang.ui.activity.QrcodeActivity
import cn.garberio.yimancang.ui.activity.RecommendHistoryActivity
import cn.garberio.yimancang.ui.activity.RecommendMerchantActivity
import cn.garberio.yimancang.ui.activity.RecommendProductActivity
import cn.garberio.yimancang.ui.activity.RefundDetailActivity
import cn.garberio.yimancang.ui.activity.RegisterActivity
import cn.garberio.yimancang.ui.activity.ReturnDetailActivity
import cn.garberio.yimancang.ui.activity.SameProductsActivity
import cn.garberio.yimancang.ui.activity.SearchActivity
import cn.garberio.yimancang.ui.activity.SearchResultsActivity
import cn.garberio.yimancang.ui.activity.SelectCityActivity
import cn.garberio.yimancang.ui.activity.SettingAccountActivity
import cn.garberio.yimancang.ui.activity.SettingActivity
import cn.garberio.yimancang.ui.activity.SettingGenderActivity
import cn.garberio.yimancang.ui.activity.SettingInformationActivity
import cn.garberio.yimancang.ui.activity.SettingNicknameActivity
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.ui.activity.SinceLiftListActivity
import cn.garberio.yimancang.ui.activity.SiteMapActivity
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity
import cn.garberio.yimancang.ui.activity.SnapUpActivity
import cn.garberio.yimancang.ui.activity.SolutionActivity
import cn.garberio.yimancang.ui.activity.SplashActivity
import cn.garberio.yimancang.ui.activity.TopUpActivity
import cn.garberio.yimancang.ui.activity.TopUpDetailActivity
import cn.garberio.yimancang.ui.activity.TopupSuccessActivity
import cn.garberio.yimancang.ui.activity.TransferActivity
import cn.garberio.yimancang.ui.activity.VipTopUp2Activity
import cn.garberio.yimancang.ui.activity.VipTopUpActivity
import cn.garberio.yimancang.ui.activity.VirtualChannelActivity
import cn.garberio.yimancang.ui.activity.WalletCertificationActivity
import cn.garberio.yimancang.ui.activity.WalletDetailActivity
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.ui.activity.WechatBindPhoneActivity
import cn.garberio.yimancang.ui.activity.WechatInviteBindPhoneActivity
import cn.garberio.yimancang.ui.activity.WithdrawalAccountSetActivity
import cn.garberio.yimancang.ui.activity.WithdrawalDetailsActivity
import cn.garberio.yimancang.ui.activity.WithdrawalHistoryActivity
import cn.garberio.yimancang.ui.activity.ZoneOfOriginActivity
import cn.garberio.yimancang.ui.fragment.AllOrderFragment
import cn.garberio.yimancang.ui.fragment.BannerFragment
import cn.garberio.yimancang.ui.fragment.BillboardListFragment
import cn.garberio.yimancang.ui.fragment.CartFragment
import cn.garberio.yimancang.ui.fragment.CutCancelOrderFragment
import cn.garberio.yimancang.ui.fragment.CutSuccessOrderFragment
import cn.garberio.yimancang.ui.fragment.CuttingOrderFragment
import cn.garberio.yimancang.ui.fragment.GoodsOriginListFragment
import cn.garberio.yimancang.ui.fragment.Guide1Fragment
import cn.garberio.yimancang.ui.fragment.Guide2Fragment
import cn.garberio.yimancang.ui.fragment.Guide3Fragment
import cn.garberio.yimancang.ui.fragment.HomeFragment
import cn.garberio.yimancang.ui.fragment.HomeSortFragment
import cn.garberio.yimancang.ui.fragment.HomeTableFragment
import cn.garberio.yimancang.ui.fragment.MessageFragment
import cn.garberio.yimancang.ui.fragment.MineFragment
import cn.garberio.yimancang.ui.fragment.PostFragment
import cn.garberio.yimancang.ui.fragment.ShopActivityFragment
import cn.garberio.yimancang.ui.fragment.ShopGoodsFragment
import cn.garberio.yimancang.ui.fragment.ShopHomeFragmnet
import cn.garberio.yimancang.ui.fragment.SortFragment
import cn.garberio.yimancang.ui.fragment.UnassessOrderFragment
import cn.garberio.yimancang.ui.fragment.UnpaidOrderFragment
import cn.garberio.yimancang.ui.fragment.UnreceiveOrderFragment
import cn.garberio.yimancang.ui.fragment.UnshareOrderFragment
import cn.garberio.yimancang.ui.fragment.VideoFragment

import dagger.Component

@PerView
@Component(dependencies = [AppComponent::class])
interface ViewComponent {
    fun inject(activity: ApplyRefundActivity)
    fun inject(activity: MembershipIntroductionActivity)
    fun inject(activity: NormalProblemActivity)
    fun inject(activity: WithdrawalDetailsActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: WechatInviteBindPhoneActivity)
    /**
     * `VipTopUpActivity` and `VipTopUp2Activity` (below) are separate types, so each needs its own
     * overload. Dagger generates an injector for each one independently, even if both screens
     * declare identical fields.
     */
    fun inject(activity: VipTopUpActivity)
    fun inject(activity: ManagerBankCardActivity)
    fun inject(activity: TopUpDetailActivity)
    fun inject(activity: CartConfirmOrderActivity)
    fun inject(activity: PostReleaseActivity)
    fun inject(activity: VipTopUp2Activity)
    /**
     * `BannerFragment` is a fragment, despite the parameter name `activity`. Dagger treats
     * activities and fragments alike here, because members injection only looks at annotated
     * members, not at the Android base class.
     */
    fun inject(activity: BannerFragment)
    fun inject(activity: ReturnDetailActivity)
    fun inject(activity: ApplySupplyChainActivity)
    fun inject(activity: InviteUsersActivity)
    /**
     * Kotlin chooses the overload by the static type of the argument at the call site. A call made
     * with `this` typed as this fragment reaches this injector. A call made through a reference
     * typed as a supertype picks a supertype overload if one exists, and otherwise does not build.
     */
    fun inject(activity: CutCancelOrderFragment)
    fun inject(activity: ZoneOfOriginActivity)
    fun inject(activity: LevelRuleActivity)
    fun inject(activity: SiteMapActivity)
    fun inject(activity: SnapUpActivity)
    fun inject(activity: MyOrderActivity)
    fun inject(activity: ChatActivity)
    fun inject(activity: AddBankCardActivity)
    fun inject(activity: InstructionsDetailActivity)
    fun inject(activity: SelectCityActivity)
    /**
     * To add a screen that needs injection, add one line for its exact class here. Without it,
     * `inject(this)` from that class has no matching overload. Removing a line breaks every caller
     * of that overload at build time.
     */
    fun inject(activity: UnpaidOrderFragment)
    fun inject(activity: UnshareOrderFragment)
    fun inject(activity: ConsumerActivity)
    fun inject(activity: EditPwdActivity)
    fun inject(activity: MutualHelpActivity)
    fun inject(activity: PostCommentsActivity)
    fun inject(activity: DirectionsUseActivity)
    fun inject(activity: MyPointActivity)
    fun inject(activity: ManagerIntroductionActivity)
    fun inject(activity: FillManagerActivity)
    fun inject(activity: TopUpActivity)
    fun inject(activity: CuttingOrderFragment)
    fun inject(activity: AllReplyActivity)
    /**
     * Kotlin rejects two overloads with the same parameter type as conflicting declarations. Each
     * listed class can therefore appear only once, and re-adding an existing screen breaks the
     * build instead of silently duplicating it.
     */
    fun inject(activity: WebActivity)
    fun inject(activity: SearchResultsActivity)
    fun inject(activity: MapActivity)
    fun inject(activity: MessageFragment)
    fun inject(activity: PaySuccessActivity)
    fun inject(activity: CutSuccessOrderFragment)
    fun inject(activity: ManagerInviteUsersActivity)
    fun inject(activity: BulletinDetailActivity)
    /**
     * `SortFragment` and `HomeSortFragment` (last line) are different classes with separate
     * injectors. Changing the fields of one does not affect how the other is injected.
     */
    fun inject(activity: SortFragment)
    fun inject(activity: QrcodeActivity)
    fun inject(activity: PhoneLoginActivity)
    fun inject(activity: ManagerContactActivity)
    fun inject(activity: MyCollectionActivity)
    fun inject(activity: WalletDetailActivity)
    fun inject(activity: UnreceiveOrderFragment)
    fun inject(activity: MyWallet2Activity)
    fun inject(activity: ManagerTopUpActivity)
    fun inject(activity: HomeTableFragment)
    /**
     * The type name `ShopHomeFragmnet` must match the imported class exactly. Renaming that class
     * requires updating both the import and this overload.
     */
    fun inject(activity: ShopHomeFragmnet)
    fun inject(activity: CreditApplicationActivity)
    fun inject(activity: ExchangeCouponActivity)
    fun inject(activity: ClearCacheActivity)
    fun inject(activity: GoNewActivity)
    fun inject(activity: ApplyExchangeActivity)
    fun inject(activity: EditAddressActivity)
    fun inject(activity: BillboardListFragment)
    fun inject(activity: CutActivity)
    fun inject(activity: TopupSuccessActivity)
    fun inject(activity: MyInviteActivity)
    fun inject(activity: RecommendHistoryActivity)
    fun inject(activity: SameProductsActivity)
    /**
     * The order of the overloads has no effect on behaviour or on the generated code's
     * correctness. This launcher screen is resolved the same way wherever its line sits in the
     * list.
     */
    fun inject(activity: AppLauncherActivity)
    fun inject(activity: MyCutOrderActivity)
    fun inject(activity: ManagerExitActivity)
    fun inject(activity: ManagerSettingActivity)
    fun inject(activity: NoticeLogisticActivity)
    fun inject(activity: WalletCertificationActivity)
    fun inject(activity: ComplaintsActivity)
    fun inject(activity: ShopGoodsFragment)
    fun inject(activity: MainActivity)
    fun inject(activity: BecomeManagerActivity)
    fun inject(activity: GroupActivity)
    fun inject(activity: EditPhoneActivity)
    fun inject(activity: AddAddressActivity)
    fun inject(activity: FeedBackActivity)
    fun inject(activity: CutSuccessActivity)
    fun inject(activity: RecommendMerchantActivity)
    fun inject(activity: PostReplyActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: SolutionActivity)
    fun inject(activity: VirtualChannelActivity)
    fun inject(activity: OrderDetailActivity)
    fun inject(activity: ForgetPwdActivity)
    fun inject(activity: HomeFragment)
    fun inject(activity: FootActivity)
    fun inject(activity: MemberIntroductionActivity)
    fun inject(activity: ExchangeActivity)
    fun inject(activity: RefundDetailActivity)
    fun inject(activity: BalanceTransferActivity)
    fun inject(activity: MutualHelpDetailActivity)
    fun inject(activity: MessageActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: ShopActivity)
    fun inject(activity: RecommendProductActivity)
    fun inject(activity: BillboardActivity)
    fun inject(activity: ComboDetailActivity)
    fun inject(activity: AboutUsActivity)
    fun inject(activity: CommentSuccessActivity)
    fun inject(activity: UnassessOrderFragment)
    fun inject(activity: MyCouponActivity)
    fun inject(activity: WithdrawalAccountSetActivity)
    fun inject(activity: MyEvaluateActivity)
    fun inject(activity: CutProductDetailActivity)
    fun inject(activity: ParticipationPictureActivity)
    fun inject(activity: NoticeListActivity)
    fun inject(activity: ManagerInviteTeamActivity)
    fun inject(activity: MyWalletActivity)
    fun inject(activity: EvaluateDetailActivity)
    /**
     * `VideoFragment` is injected like every other target. Unscoped bindings it requests are
     * created anew on each `inject` call, while scoped ones are reused for the lifetime of the
     * component instance.
     */
    fun inject(activity: VideoFragment)
    fun inject(activity: ApplyOpenShopActivity)
    fun inject(activity: GoodsOriginListFragment)
    fun inject(activity: ChoseServerActivity)
    fun inject(activity: SnapProductDetailActivity)
    fun inject(activity: NoticePlatformActivity)
    fun inject(activity: IndividualApplyEntryActivity)
    fun inject(activity: AllOrderFragment)
    /**
     * `Guide3Fragment` appearing before `Guide1Fragment` and `Guide2Fragment` is harmless, since
     * overload lookup depends only on the parameter type, not on declaration order.
     */
    fun inject(activity: Guide3Fragment)
    fun inject(activity: NegotiateHistoryActivity)
    fun inject(activity: GroupProductDetailActivity)
    fun inject(activity: WithdrawalHistoryActivity)
    fun inject(activity: Guide1Fragment)
    fun inject(activity: ConfirmOrderActivity)
    /**
     * The three guide fragments have distinct types, so each needs its own line. One shared
     * overload would require a common supertype and would inject only that supertype's members.
     */
    fun inject(activity: Guide2Fragment)
    fun inject(activity: AllCommentsActivity)
    fun inject(activity: EnterpriseApplyEntryActivity)
    fun inject(activity: ManagerWalletActivity)
    fun inject(activity: IntegralMissionActivity)
    fun inject(activity: BulletinActivity)
    fun inject(activity: ManagerWithdrawalActivity)
    fun inject(activity: MyReleasePostActivity)
    fun inject(activity: CommentActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: ProductDetailActivity)
    fun inject(activity: ShopActivityFragment)
    fun inject(activity: AfterSaleAssessActivity)
    fun inject(activity: IntegralDetailActivity)
    fun inject(activity: SettingAccountActivity)
    fun inject(activity: PostFragment)
    fun inject(activity: SettingInformationActivity)
    fun inject(activity: SinceLiftListActivity)
    fun inject(activity: ExchangeDetailActivity)
    /**
     * `MineFragment` receives its dependencies on whatever thread calls `inject`. Dagger performs
     * no threading of its own in members injection.
     */
    fun inject(activity: MineFragment)
    fun inject(activity: WechatBindPhoneActivity)
    fun inject(activity: SettingActivity)
    fun inject(activity: SettingGenderActivity)
    /**
     * `ManagerBilActivity` is used exactly as named; its overload follows the same rules as the
     * other manager screens declared above.
     */
    fun inject(activity: ManagerBilActivity)
    fun inject(activity: SettingNicknameActivity)
    fun inject(activity: ApplyCreditActivity)
    fun inject(activity: ApplyForManagerActivity)
    fun inject(activity: ApplyReturnActivity)
    fun inject(activity: ChoseBankActivity)
    fun inject(activity: CouponCenterActivity)
    fun inject(activity: GuideActivity)
    fun inject(activity: InviteIntroductionActivity)
    fun inject(activity: LogicsticsDetailActivity)
    fun inject(activity: MyAddressActivity)
    fun inject(activity: MyBillActivity)
    fun inject(activity: OrderSearchActivity)
    fun inject(activity: TransferActivity)
    fun inject(activity: CartFragment)
    /**
     * The last overload, for `HomeSortFragment`. Any screen class added to the app that relies on
     * injection needs a line like this, with a matching import, before its `inject(this)` call
     * will build.
     */
    fun inject(activity: HomeSortFragment)

}
