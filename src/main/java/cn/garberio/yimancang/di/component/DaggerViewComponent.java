/*
 * Builds the presenter each screen class needs and hands it to that class's MembersInjector,
 * taking every presenter's httpApi dependency from an AppComponent. A caller first gets a Builder,
 * supplies the AppComponent and calls build. After that, each public inject overload forwards to a
 * private injectX method, which calls a getXPresenter factory and passes the result to
 * X_MembersInjector.injectMPresenter. The only state is the appComponent field, copied from the
 * builder once and read on every factory call. Nothing is cached, so each injection constructs a
 * new presenter, and several screens share one presenter type.
 */
package cn.garberio.yimancang.di.component;

import cn.garberio.yimancang.ui.activity.AboutUsActivity;
import cn.garberio.yimancang.ui.activity.AboutUsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.AddAddressActivity;
import cn.garberio.yimancang.ui.activity.AddAddressActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.AddBankCardActivity;
import cn.garberio.yimancang.ui.activity.AddBankCardActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.AfterSaleAssessActivity;
import cn.garberio.yimancang.ui.activity.AfterSaleAssessActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.AllCommentsActivity;
import cn.garberio.yimancang.ui.activity.AllCommentsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.AllReplyActivity;
import cn.garberio.yimancang.ui.activity.AllReplyActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.AppLauncherActivity;
import cn.garberio.yimancang.ui.activity.ApplyCreditActivity;
import cn.garberio.yimancang.ui.activity.ApplyCreditActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ApplyExchangeActivity;
import cn.garberio.yimancang.ui.activity.ApplyExchangeActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity;
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ApplyOpenShopActivity;
import cn.garberio.yimancang.ui.activity.ApplyOpenShopActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ApplyRefundActivity;
import cn.garberio.yimancang.ui.activity.ApplyRefundActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ApplyReturnActivity;
import cn.garberio.yimancang.ui.activity.ApplyReturnActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ApplySupplyChainActivity;
import cn.garberio.yimancang.ui.activity.ApplySupplyChainActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.BalanceTransferActivity;
import cn.garberio.yimancang.ui.activity.BalanceTransferActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity;
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.BillboardActivity;
import cn.garberio.yimancang.ui.activity.BulletinActivity;
import cn.garberio.yimancang.ui.activity.BulletinActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.BulletinDetailActivity;
import cn.garberio.yimancang.ui.activity.CartConfirmOrderActivity;
import cn.garberio.yimancang.ui.activity.CartConfirmOrderActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ChatActivity;
import cn.garberio.yimancang.ui.activity.ChatActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ChoseBankActivity;
import cn.garberio.yimancang.ui.activity.ChoseBankActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ChoseServerActivity;
import cn.garberio.yimancang.ui.activity.ClearCacheActivity;
import cn.garberio.yimancang.ui.activity.ComboDetailActivity;
import cn.garberio.yimancang.ui.activity.ComboDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CommentActivity;
import cn.garberio.yimancang.ui.activity.CommentActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CommentSuccessActivity;
import cn.garberio.yimancang.ui.activity.CommentSuccessActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ComplaintsActivity;
import cn.garberio.yimancang.ui.activity.ComplaintsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity;
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ConsumerActivity;
import cn.garberio.yimancang.ui.activity.ConsumerActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CouponCenterActivity;
import cn.garberio.yimancang.ui.activity.CouponCenterActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CreditApplicationActivity;
import cn.garberio.yimancang.ui.activity.CreditApplicationActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CutActivity;
import cn.garberio.yimancang.ui.activity.CutActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CutProductDetailActivity;
import cn.garberio.yimancang.ui.activity.CutProductDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.CutSuccessActivity;
import cn.garberio.yimancang.ui.activity.CutSuccessActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.DirectionsUseActivity;
import cn.garberio.yimancang.ui.activity.DirectionsUseActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.EditAddressActivity;
import cn.garberio.yimancang.ui.activity.EditAddressActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.EditPhoneActivity;
import cn.garberio.yimancang.ui.activity.EditPhoneActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.EditPwdActivity;
import cn.garberio.yimancang.ui.activity.EditPwdActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.EnterpriseApplyEntryActivity;
import cn.garberio.yimancang.ui.activity.EnterpriseApplyEntryActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.EvaluateDetailActivity;
import cn.garberio.yimancang.ui.activity.EvaluateDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ExchangeActivity;
import cn.garberio.yimancang.ui.activity.ExchangeActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ExchangeCouponActivity;
import cn.garberio.yimancang.ui.activity.ExchangeCouponActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ExchangeDetailActivity;
import cn.garberio.yimancang.ui.activity.ExchangeDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.FeedBackActivity;
import cn.garberio.yimancang.ui.activity.FeedBackActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.FillManagerActivity;
import cn.garberio.yimancang.ui.activity.FillManagerActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.FootActivity;
import cn.garberio.yimancang.ui.activity.FootActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ForgetPwdActivity;
import cn.garberio.yimancang.ui.activity.ForgetPwdActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.GoNewActivity;
import cn.garberio.yimancang.ui.activity.GoNewActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.GroupActivity;
import cn.garberio.yimancang.ui.activity.GroupActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity;
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.GuideActivity;
import cn.garberio.yimancang.ui.activity.IndividualApplyEntryActivity;
import cn.garberio.yimancang.ui.activity.IndividualApplyEntryActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.InstructionsDetailActivity;
import cn.garberio.yimancang.ui.activity.IntegralDetailActivity;
import cn.garberio.yimancang.ui.activity.IntegralDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.IntegralMissionActivity;
import cn.garberio.yimancang.ui.activity.IntegralMissionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.InviteIntroductionActivity;
import cn.garberio.yimancang.ui.activity.InviteIntroductionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.InviteUsersActivity;
import cn.garberio.yimancang.ui.activity.InviteUsersActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.LevelRuleActivity;
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity;
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.LoginActivity;
import cn.garberio.yimancang.ui.activity.LoginActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MainActivity;
import cn.garberio.yimancang.ui.activity.MainActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerBankCardActivity;
import cn.garberio.yimancang.ui.activity.ManagerBankCardActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerBilActivity;
import cn.garberio.yimancang.ui.activity.ManagerBilActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerContactActivity;
import cn.garberio.yimancang.ui.activity.ManagerContactActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerExitActivity;
import cn.garberio.yimancang.ui.activity.ManagerExitActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerIntroductionActivity;
import cn.garberio.yimancang.ui.activity.ManagerIntroductionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerInviteTeamActivity;
import cn.garberio.yimancang.ui.activity.ManagerInviteTeamActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerInviteUsersActivity;
import cn.garberio.yimancang.ui.activity.ManagerInviteUsersActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerSettingActivity;
import cn.garberio.yimancang.ui.activity.ManagerSettingActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerTopUpActivity;
import cn.garberio.yimancang.ui.activity.ManagerTopUpActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity;
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ManagerWithdrawalActivity;
import cn.garberio.yimancang.ui.activity.ManagerWithdrawalActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MapActivity;
import cn.garberio.yimancang.ui.activity.MapActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MemberIntroductionActivity;
import cn.garberio.yimancang.ui.activity.MemberIntroductionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MembershipIntroductionActivity;
import cn.garberio.yimancang.ui.activity.MembershipIntroductionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MessageActivity;
import cn.garberio.yimancang.ui.activity.MessageActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MutualHelpActivity;
import cn.garberio.yimancang.ui.activity.MutualHelpActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity;
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyAddressActivity;
import cn.garberio.yimancang.ui.activity.MyAddressActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyBillActivity;
import cn.garberio.yimancang.ui.activity.MyBillActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyCollectionActivity;
import cn.garberio.yimancang.ui.activity.MyCollectionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyCouponActivity;
import cn.garberio.yimancang.ui.activity.MyCouponActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyCutOrderActivity;
import cn.garberio.yimancang.ui.activity.MyEvaluateActivity;
import cn.garberio.yimancang.ui.activity.MyEvaluateActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyInviteActivity;
import cn.garberio.yimancang.ui.activity.MyInviteActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyOrderActivity;
import cn.garberio.yimancang.ui.activity.MyPointActivity;
import cn.garberio.yimancang.ui.activity.MyPointActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyReleasePostActivity;
import cn.garberio.yimancang.ui.activity.MyReleasePostActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyWallet2Activity;
import cn.garberio.yimancang.ui.activity.MyWallet2Activity_MembersInjector;
import cn.garberio.yimancang.ui.activity.MyWalletActivity;
import cn.garberio.yimancang.ui.activity.MyWalletActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.NegotiateHistoryActivity;
import cn.garberio.yimancang.ui.activity.NegotiateHistoryActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.NormalProblemActivity;
import cn.garberio.yimancang.ui.activity.NormalProblemActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.NoticeListActivity;
import cn.garberio.yimancang.ui.activity.NoticeListActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.NoticeLogisticActivity;
import cn.garberio.yimancang.ui.activity.NoticeLogisticActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.NoticePlatformActivity;
import cn.garberio.yimancang.ui.activity.NoticePlatformActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.OrderDetailActivity;
import cn.garberio.yimancang.ui.activity.OrderDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.OrderSearchActivity;
import cn.garberio.yimancang.ui.activity.OrderSearchActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ParticipationPictureActivity;
import cn.garberio.yimancang.ui.activity.PaySuccessActivity;
import cn.garberio.yimancang.ui.activity.PaySuccessActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity;
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.PostCommentsActivity;
import cn.garberio.yimancang.ui.activity.PostCommentsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.PostReleaseActivity;
import cn.garberio.yimancang.ui.activity.PostReleaseActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.PostReplyActivity;
import cn.garberio.yimancang.ui.activity.PostReplyActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ProductDetailActivity;
import cn.garberio.yimancang.ui.activity.ProductDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.QrcodeActivity;
import cn.garberio.yimancang.ui.activity.QrcodeActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.RecommendHistoryActivity;
import cn.garberio.yimancang.ui.activity.RecommendHistoryActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.RecommendMerchantActivity;
import cn.garberio.yimancang.ui.activity.RecommendMerchantActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.RecommendProductActivity;
import cn.garberio.yimancang.ui.activity.RecommendProductActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.RefundDetailActivity;
import cn.garberio.yimancang.ui.activity.RefundDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.RegisterActivity;
import cn.garberio.yimancang.ui.activity.RegisterActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ReturnDetailActivity;
import cn.garberio.yimancang.ui.activity.ReturnDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SameProductsActivity;
import cn.garberio.yimancang.ui.activity.SameProductsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SearchActivity;
import cn.garberio.yimancang.ui.activity.SearchActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SearchResultsActivity;
import cn.garberio.yimancang.ui.activity.SearchResultsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SelectCityActivity;
import cn.garberio.yimancang.ui.activity.SettingAccountActivity;
import cn.garberio.yimancang.ui.activity.SettingActivity;
import cn.garberio.yimancang.ui.activity.SettingActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SettingGenderActivity;
import cn.garberio.yimancang.ui.activity.SettingGenderActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SettingInformationActivity;
import cn.garberio.yimancang.ui.activity.SettingInformationActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SettingNicknameActivity;
import cn.garberio.yimancang.ui.activity.SettingNicknameActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ShopActivity;
import cn.garberio.yimancang.ui.activity.ShopActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SinceLiftListActivity;
import cn.garberio.yimancang.ui.activity.SinceLiftListActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SiteMapActivity;
import cn.garberio.yimancang.ui.activity.SiteMapActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity;
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SnapUpActivity;
import cn.garberio.yimancang.ui.activity.SnapUpActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SolutionActivity;
import cn.garberio.yimancang.ui.activity.SolutionActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.SplashActivity;
import cn.garberio.yimancang.ui.activity.SplashActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.TopUpActivity;
import cn.garberio.yimancang.ui.activity.TopUpActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.TopUpDetailActivity;
import cn.garberio.yimancang.ui.activity.TopUpDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.TopupSuccessActivity;
import cn.garberio.yimancang.ui.activity.TopupSuccessActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.TransferActivity;
import cn.garberio.yimancang.ui.activity.TransferActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.VipTopUp2Activity;
import cn.garberio.yimancang.ui.activity.VipTopUp2Activity_MembersInjector;
import cn.garberio.yimancang.ui.activity.VipTopUpActivity;
import cn.garberio.yimancang.ui.activity.VipTopUpActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.VirtualChannelActivity;
import cn.garberio.yimancang.ui.activity.VirtualChannelActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WalletCertificationActivity;
import cn.garberio.yimancang.ui.activity.WalletCertificationActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WalletDetailActivity;
import cn.garberio.yimancang.ui.activity.WalletDetailActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WebActivity;
import cn.garberio.yimancang.ui.activity.WebActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WechatBindPhoneActivity;
import cn.garberio.yimancang.ui.activity.WechatBindPhoneActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WechatInviteBindPhoneActivity;
import cn.garberio.yimancang.ui.activity.WechatInviteBindPhoneActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WithdrawalAccountSetActivity;
import cn.garberio.yimancang.ui.activity.WithdrawalAccountSetActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WithdrawalDetailsActivity;
import cn.garberio.yimancang.ui.activity.WithdrawalDetailsActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.WithdrawalHistoryActivity;
import cn.garberio.yimancang.ui.activity.WithdrawalHistoryActivity_MembersInjector;
import cn.garberio.yimancang.ui.activity.ZoneOfOriginActivity;
import cn.garberio.yimancang.ui.activity.ZoneOfOriginActivity_MembersInjector;
import cn.garberio.yimancang.ui.fragment.AllOrderFragment;
import cn.garberio.yimancang.ui.fragment.AllOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.BannerFragment;
import cn.garberio.yimancang.ui.fragment.BillboardListFragment;
import cn.garberio.yimancang.ui.fragment.BillboardListFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.CartFragment;
import cn.garberio.yimancang.ui.fragment.CartFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.CutCancelOrderFragment;
import cn.garberio.yimancang.ui.fragment.CutCancelOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.CutSuccessOrderFragment;
import cn.garberio.yimancang.ui.fragment.CutSuccessOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.CuttingOrderFragment;
import cn.garberio.yimancang.ui.fragment.CuttingOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.GoodsOriginListFragment;
import cn.garberio.yimancang.ui.fragment.GoodsOriginListFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.Guide1Fragment;
import cn.garberio.yimancang.ui.fragment.Guide2Fragment;
import cn.garberio.yimancang.ui.fragment.Guide3Fragment;
import cn.garberio.yimancang.ui.fragment.HomeFragment;
import cn.garberio.yimancang.ui.fragment.HomeFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.HomeSortFragment;
import cn.garberio.yimancang.ui.fragment.HomeSortFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.HomeTableFragment;
import cn.garberio.yimancang.ui.fragment.HomeTableFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.MessageFragment;
import cn.garberio.yimancang.ui.fragment.MessageFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.MineFragment;
import cn.garberio.yimancang.ui.fragment.MineFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.PostFragment;
import cn.garberio.yimancang.ui.fragment.PostFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.ShopActivityFragment;
import cn.garberio.yimancang.ui.fragment.ShopActivityFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.ShopGoodsFragment;
import cn.garberio.yimancang.ui.fragment.ShopGoodsFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.ShopHomeFragmnet;
import cn.garberio.yimancang.ui.fragment.ShopHomeFragmnet_MembersInjector;
import cn.garberio.yimancang.ui.fragment.SortFragment;
import cn.garberio.yimancang.ui.fragment.SortFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.UnassessOrderFragment;
import cn.garberio.yimancang.ui.fragment.UnassessOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.UnpaidOrderFragment;
import cn.garberio.yimancang.ui.fragment.UnpaidOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.UnreceiveOrderFragment;
import cn.garberio.yimancang.ui.fragment.UnreceiveOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.UnshareOrderFragment;
import cn.garberio.yimancang.ui.fragment.UnshareOrderFragment_MembersInjector;
import cn.garberio.yimancang.ui.fragment.VideoFragment;
import cn.garberio.yimancang.ui.presenter.AboutUsPresenter;
import cn.garberio.yimancang.ui.presenter.AddAddressPresenter;
import cn.garberio.yimancang.ui.presenter.AddBankCardPresenter;
import cn.garberio.yimancang.ui.presenter.AfterSaleAssessPresenter;
import cn.garberio.yimancang.ui.presenter.AllCommentsPresenter;
import cn.garberio.yimancang.ui.presenter.AllOrderPresenter;
import cn.garberio.yimancang.ui.presenter.AllReplyPresenter;
import cn.garberio.yimancang.ui.presenter.ApplyEntryPresenter;
import cn.garberio.yimancang.ui.presenter.ApplyExchangePresenter;
import cn.garberio.yimancang.ui.presenter.ApplyForManagerPresenter;
import cn.garberio.yimancang.ui.presenter.ApplyRefundPresenter;
import cn.garberio.yimancang.ui.presenter.ApplyReturnPresenter;
import cn.garberio.yimancang.ui.presenter.ApplySupplyChainPresenter;
import cn.garberio.yimancang.ui.presenter.BecomeManagerPresenter;
import cn.garberio.yimancang.ui.presenter.BillboardListPresenter;
import cn.garberio.yimancang.ui.presenter.BulletinPresenter;
import cn.garberio.yimancang.ui.presenter.CartConfirmOrderPresenter;
import cn.garberio.yimancang.ui.presenter.CartPresenter;
import cn.garberio.yimancang.ui.presenter.ChatPresenter;
import cn.garberio.yimancang.ui.presenter.ChoseBankPresenter;
import cn.garberio.yimancang.ui.presenter.ComboDetailPresenter;
import cn.garberio.yimancang.ui.presenter.CommentPresenter;
import cn.garberio.yimancang.ui.presenter.CommentSuccessPresenter;
import cn.garberio.yimancang.ui.presenter.ComplaintsPresenter;
import cn.garberio.yimancang.ui.presenter.ConfirmOrderPresenter;
import cn.garberio.yimancang.ui.presenter.ConsumerPresenter;
import cn.garberio.yimancang.ui.presenter.CouponCenterPresenter;
import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter;
import cn.garberio.yimancang.ui.presenter.CutPresenter;
import cn.garberio.yimancang.ui.presenter.CutProductDetailPresenter;
import cn.garberio.yimancang.ui.presenter.CutSuccessPresenter;
import cn.garberio.yimancang.ui.presenter.CuttingPresenter;
import cn.garberio.yimancang.ui.presenter.DirectionsUsePresenter;
import cn.garberio.yimancang.ui.presenter.EditAddressPresenter;
import cn.garberio.yimancang.ui.presenter.EvaluateDetailPresenter;
import cn.garberio.yimancang.ui.presenter.ExchangeCouponPresenter;
import cn.garberio.yimancang.ui.presenter.ExchangeDetailPresenter;
import cn.garberio.yimancang.ui.presenter.ExchangePresenter;
import cn.garberio.yimancang.ui.presenter.FeedBackPresenter;
import cn.garberio.yimancang.ui.presenter.FillManagerPresenter;
import cn.garberio.yimancang.ui.presenter.FootPresenter;
import cn.garberio.yimancang.ui.presenter.FotgetPwdPresenter;
import cn.garberio.yimancang.ui.presenter.GoNewPresenter;
import cn.garberio.yimancang.ui.presenter.GoodsOriginListPresenter;
import cn.garberio.yimancang.ui.presenter.GroupPresenter;
import cn.garberio.yimancang.ui.presenter.GroupProductDetailPresenter;
import cn.garberio.yimancang.ui.presenter.HomePresenter;
import cn.garberio.yimancang.ui.presenter.HomeSortPresenter;
import cn.garberio.yimancang.ui.presenter.HomeTablePresenter;
import cn.garberio.yimancang.ui.presenter.IntegralDetailPresenter;
import cn.garberio.yimancang.ui.presenter.IntegralMissionPresenter;
import cn.garberio.yimancang.ui.presenter.InviteIntroductionPresenter;
import cn.garberio.yimancang.ui.presenter.InviteUsersPresenter;
import cn.garberio.yimancang.ui.presenter.LogicsticsDetailPresenter;
import cn.garberio.yimancang.ui.presenter.LoginPresenter;
import cn.garberio.yimancang.ui.presenter.MainPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerBankCardPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerBilPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerContactPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerExitPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerIntroductionPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerInviteTeamPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerInviteUsersPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerSettingPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerTopUpPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerWalletPresenter;
import cn.garberio.yimancang.ui.presenter.ManagerWithdrawalPresenter;
import cn.garberio.yimancang.ui.presenter.MapPresenter;
import cn.garberio.yimancang.ui.presenter.MemberIntroductionPresenter;
import cn.garberio.yimancang.ui.presenter.MembershipIntroductionPresenter;
import cn.garberio.yimancang.ui.presenter.MessagePresenter;
import cn.garberio.yimancang.ui.presenter.MinePresenter;
import cn.garberio.yimancang.ui.presenter.MutualHelpDetailPresenter;
import cn.garberio.yimancang.ui.presenter.MutualHelpPresenter;
import cn.garberio.yimancang.ui.presenter.MyAddressPresenter;
import cn.garberio.yimancang.ui.presenter.MyCollectionPresenter;
import cn.garberio.yimancang.ui.presenter.MyCouponPresenter;
import cn.garberio.yimancang.ui.presenter.MyEvaluatePresenter;
import cn.garberio.yimancang.ui.presenter.MyInvitePresenter;
import cn.garberio.yimancang.ui.presenter.MyReleasePostPresenter;
import cn.garberio.yimancang.ui.presenter.MyWalletPresenter;
import cn.garberio.yimancang.ui.presenter.NegotiateHistoryPresenter;
import cn.garberio.yimancang.ui.presenter.NormalProblemPresenter;
import cn.garberio.yimancang.ui.presenter.NoticeListPresenter;
import cn.garberio.yimancang.ui.presenter.NoticeLogisticPresenter;
import cn.garberio.yimancang.ui.presenter.NoticePlatformPresenter;
import cn.garberio.yimancang.ui.presenter.OrderDetailPresenter;
import cn.garberio.yimancang.ui.presenter.PaySuccessPresenter;
import cn.garberio.yimancang.ui.presenter.PhoneLoginPresenter;
import cn.garberio.yimancang.ui.presenter.PostCommentsPresenter;
import cn.garberio.yimancang.ui.presenter.PostPresenter;
import cn.garberio.yimancang.ui.presenter.PostReleasePresenter;
import cn.garberio.yimancang.ui.presenter.PostReplyPresenter;
import cn.garberio.yimancang.ui.presenter.ProductDetailPresenter;
import cn.garberio.yimancang.ui.presenter.QrcodePresenter;
import cn.garberio.yimancang.ui.presenter.RecommendHistoryPresenter;
import cn.garberio.yimancang.ui.presenter.RecommendMerchantPresenter;
import cn.garberio.yimancang.ui.presenter.RecommendProductPresenter;
import cn.garberio.yimancang.ui.presenter.RefundDetailPresenter;
import cn.garberio.yimancang.ui.presenter.RegisterPresenter;
import cn.garberio.yimancang.ui.presenter.ReturnDetailPresenter;
import cn.garberio.yimancang.ui.presenter.SearchPresenter;
import cn.garberio.yimancang.ui.presenter.SearchResultsPresenter;
import cn.garberio.yimancang.ui.presenter.SettingAccountPresenter;
import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter;
import cn.garberio.yimancang.ui.presenter.SettingPresenter;
import cn.garberio.yimancang.ui.presenter.ShopActivityPresenter;
import cn.garberio.yimancang.ui.presenter.ShopGoodsPresenter;
import cn.garberio.yimancang.ui.presenter.ShopHomePresenter;
import cn.garberio.yimancang.ui.presenter.ShopPresenter;
import cn.garberio.yimancang.ui.presenter.SinceLiftListPresenter;
import cn.garberio.yimancang.ui.presenter.SiteMapPresenter;
import cn.garberio.yimancang.ui.presenter.SnapProductDetailPresenter;
import cn.garberio.yimancang.ui.presenter.SnapUpPresenter;
import cn.garberio.yimancang.ui.presenter.SolutionPresenter;
import cn.garberio.yimancang.ui.presenter.SortPresenter;
import cn.garberio.yimancang.ui.presenter.SplashPresenter;
import cn.garberio.yimancang.ui.presenter.TopUpDetailPresenter;
import cn.garberio.yimancang.ui.presenter.TopUpPresenter;
import cn.garberio.yimancang.ui.presenter.TopupSuccessPresenter;
import cn.garberio.yimancang.ui.presenter.TransferPresenter;
import cn.garberio.yimancang.ui.presenter.UnassessOrderPresenter;
import cn.garberio.yimancang.ui.presenter.UnpaidOrderPresenter;
import cn.garberio.yimancang.ui.presenter.UnreceiveOrderPresenter;
import cn.garberio.yimancang.ui.presenter.UnshareOrderPresenter;
import cn.garberio.yimancang.ui.presenter.VipTopUpPresenter;
import cn.garberio.yimancang.ui.presenter.WalletCertificationPresenter;
import cn.garberio.yimancang.ui.presenter.WebPresenter;
import cn.garberio.yimancang.ui.presenter.WechatBindPhonePresenter;
import cn.garberio.yimancang.ui.presenter.WithdrawalAccountSetPresenter;
import cn.garberio.yimancang.ui.presenter.WithdrawalDetailsPresenter;
import cn.garberio.yimancang.ui.presenter.WithdrawalHistoryPresenter;
import cn.garberio.yimancang.ui.presenter.ZoneOfOriginPresenter;

import dagger.internal.Preconditions;

/**
 * Implements the inject overloads declared by ViewComponent. Instances come only from
 * Builder.build, because the constructor is private. A number of the overloads have empty bodies
 * and inject nothing.
 */
public final class DaggerViewComponent implements ViewComponent {
    /**
     * Source of httpApi() for every presenter factory below. It is set once by initialize and not
     * reassigned afterwards, and it is non-null once build has returned, because build rejects a
     * missing value.
     */
    private AppComponent appComponent;

    /**
     * Constructs a new presenter on every call and never reuses one, so two NoticeListActivity
     * injections get two separate instances. appComponent.httpApi() is read at this moment, not at
     * build time. If it returns null, checkNotNull throws a NullPointerException with the given
     * message, so a null API shows up at the first injection rather than when the component is
     * built. Every other getXPresenter factory below has this same shape. Only NoticeListActivity
     * is wired to this one.
     */
    private NoticeListPresenter getNoticeListPresenter() {
        return new NoticeListPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called only by injectMutualHelpActivity. Like the first factory, it builds a fresh instance
     * and throws a NullPointerException if httpApi() yields null.
     */
    private MutualHelpPresenter getMutualHelpPresenter() {
        return new MutualHelpPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds only MutualHelpDetailActivity. Because a new object is made per injection, detail
     * screens opened one after another each hold their own presenter.
     */
    private MutualHelpDetailPresenter getMutualHelpDetailPresenter() {
        return new MutualHelpDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only AllCommentsActivity receives this presenter. The component builds it with the checked
     * httpApi() result and keeps no reference to it.
     */
    private AllCommentsPresenter getAllCommentsPresenter() {
        return new AllCommentsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves injectAllReplyActivity alone. Nothing here caches the object, so the activity is its
     * only holder once injection returns.
     */
    private AllReplyPresenter getAllReplyPresenter() {
        return new AllReplyPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by PostCommentsActivity. The null check on httpApi() runs on every call, not
     * once per component.
     */
    private PostCommentsPresenter getPostCommentsPresenter() {
        return new PostCommentsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by PostReplyActivity, with a new instance each time that activity is injected.
     */
    private PostReplyPresenter getPostReplyPresenter() {
        return new PostReplyPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two screens take this type: EnterpriseApplyEntryActivity and IndividualApplyEntryActivity,
     * each with its own instance. Changing this presenter's constructor changes both entry flows,
     * and both MembersInjectors must accept ApplyEntryPresenter.
     */
    private ApplyEntryPresenter getApplyEntryPresenter() {
        return new ApplyEntryPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only WalletCertificationActivity is wired to this factory. It gets a new presenter per
     * injection, built on the checked httpApi() value.
     */
    private WalletCertificationPresenter getWalletCertificationPresenter() {
        return new WalletCertificationPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Three screens take this type: CreditApplicationActivity, ApplyCreditActivity and
     * MyBillActivity. Each gets a separate instance. Their MembersInjector parameters must all
     * accept CreditApplicationPresenter, so changing the type here means changing all three.
     */
    private CreditApplicationPresenter getCreditApplicationPresenter() {
        return new CreditApplicationPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only for SinceLiftListActivity. As with every factory here, a null httpApi() stops that
     * screen's injection with a NullPointerException.
     */
    private SinceLiftListPresenter getSinceLiftListPresenter() {
        return new SinceLiftListPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only for WithdrawalAccountSetActivity, a new instance per injection.
     */
    private WithdrawalAccountSetPresenter getWithdrawalAccountSetPresenter() {
        return new WithdrawalAccountSetPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only for ManagerTopUpActivity. TopUpActivity and VipTopUpActivity have their own
     * factories.
     */
    private ManagerTopUpPresenter getManagerTopUpPresenter() {
        return new ManagerTopUpPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by TransferActivity and BalanceTransferActivity. Each receives its own new instance
     * of this same type.
     */
    private TransferPresenter getTransferPresenter() {
        return new TransferPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * HomeFragment is the sole consumer. Each time a HomeFragment is injected, a new HomePresenter
     * is created rather than one shared across fragments.
     */
    private HomePresenter getHomePresenter() {
        return new HomePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SortFragment receives this presenter. HomeSortFragment uses getHomeSortPresenter
     * instead.
     */
    private SortPresenter getSortPresenter() {
        return new SortPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CartFragment receives this presenter. The cart confirmation screen uses
     * getCartConfirmOrderPresenter.
     */
    private CartPresenter getCartPresenter() {
        return new CartPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MineFragment receives this presenter, built fresh on each injection.
     */
    private MinePresenter getMinePresenter() {
        return new MinePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only HomeSortFragment is wired to this factory. It is separate from getSortPresenter, which
     * serves SortFragment.
     */
    private HomeSortPresenter getHomeSortPresenter() {
        return new HomeSortPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves UnpaidOrderFragment alone, one new presenter per injection.
     */
    private UnpaidOrderPresenter getUnpaidOrderPresenter() {
        return new UnpaidOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves UnshareOrderFragment alone.
     */
    private UnshareOrderPresenter getUnshareOrderPresenter() {
        return new UnshareOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves UnreceiveOrderFragment alone.
     */
    private UnreceiveOrderPresenter getUnreceiveOrderPresenter() {
        return new UnreceiveOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves UnassessOrderFragment alone.
     */
    private UnassessOrderPresenter getUnassessOrderPresenter() {
        return new UnassessOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by AllOrderFragment and CutCancelOrderFragment. The two fragments get distinct
     * objects of this type, so CutCancelOrderFragment's injector must accept AllOrderPresenter.
     */
    private AllOrderPresenter getAllOrderPresenter() {
        return new AllOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ShopHomeFragmnet only. The fragment's class name is spelled that way, and its
     * MembersInjector carries the same spelling.
     */
    private ShopHomePresenter getShopHomePresenter() {
        return new ShopHomePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ShopGoodsFragment only.
     */
    private ShopGoodsPresenter getShopGoodsPresenter() {
        return new ShopGoodsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called only by injectShopActivityFragment. It is separate from getShopPresenter, which
     * serves the ShopActivity screen class.
     */
    private ShopActivityPresenter getShopActivityPresenter() {
        return new ShopActivityPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves both CuttingOrderFragment and CutSuccessOrderFragment, with a new instance for each.
     * CutSuccessActivity does not use it; it has getCutSuccessPresenter.
     */
    private CuttingPresenter getCuttingPresenter() {
        return new CuttingPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves HomeTableFragment only.
     */
    private HomeTablePresenter getHomeTablePresenter() {
        return new HomeTablePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves GoodsOriginListFragment only. ZoneOfOriginActivity uses its own
     * getZoneOfOriginPresenter.
     */
    private GoodsOriginListPresenter getGoodsOriginListPresenter() {
        return new GoodsOriginListPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves PostFragment only. Posting and replying screens have their own factories below and
     * above.
     */
    private PostPresenter getPostPresenter() {
        return new PostPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves BillboardListFragment only. BillboardActivity's inject overload does nothing, so this
     * fragment is the only billboard class that gets a presenter.
     */
    private BillboardListPresenter getBillboardListPresenter() {
        return new BillboardListPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Private, so a component can only come from Builder.build, which has already checked that
     * appComponent is set. The work of copying that value is left to initialize.
     */
    private DaggerViewComponent(Builder builder) {
        initialize(builder);
    }
    /**
     * Entry point for callers. It returns a new, empty Builder each time, and appComponent must be
     * supplied on it before build succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Only MainActivity is wired to this factory.
     */
    private MainPresenter getMainPresenter() {
        return new MainPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only LoginActivity is wired to this one. PhoneLoginActivity has its own
     * getPhoneLoginPresenter.
     */
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SplashActivity is wired to this one.
     */
    private SplashPresenter getSplashPresenter() {
        return new SplashPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only RegisterActivity is wired to this one.
     */
    private RegisterPresenter getRegisterPresenter() {
        return new RegisterPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ForgetPwdActivity. The presenter type is spelled FotgetPwdPresenter, so searching for
     * the activity's name will not find this factory.
     */
    private FotgetPwdPresenter getFotgetPwdPresenter() {
        return new FotgetPwdPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only PhoneLoginActivity is wired to this one.
     */
    private PhoneLoginPresenter getPhoneLoginPresenter() {
        return new PhoneLoginPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by WechatBindPhoneActivity and WechatInviteBindPhoneActivity, so both binding screens
     * receive this type, each as a separate object. There is no separate presenter for the invite
     * variant.
     */
    private WechatBindPhonePresenter getWechatBindPhonePresenter() {
        return new WechatBindPhonePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SettingActivity uses this factory. The setting sub-screens use
     * getSettingInformationPresenter or getSettingAccountPresenter.
     */
    private SettingPresenter getSettingPresenter() {
        return new SettingPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Backs three screens: SettingInformationActivity, SettingGenderActivity and
     * SettingNicknameActivity. Each gets its own instance of this type, so all three
     * MembersInjectors must accept SettingInformationPresenter.
     */
    private SettingInformationPresenter getSettingInformationPresenter() {
        return new SettingInformationPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by EditPhoneActivity and EditPwdActivity. SettingAccountActivity, whose name matches,
     * is not wired to it, because that class's inject overload is empty.
     */
    private SettingAccountPresenter getSettingAccountPresenter() {
        return new SettingAccountPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only FeedBackActivity uses this factory.
     */
    private FeedBackPresenter getFeedBackPresenter() {
        return new FeedBackPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by AboutUsActivity and also by ApplyOpenShopActivity, which takes this same presenter
     * type. A change to AboutUsPresenter's constructor therefore reaches both screens.
     */
    private AboutUsPresenter getAboutUsPresenter() {
        return new AboutUsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TopUpActivity uses this factory.
     */
    private TopUpPresenter getTopUpPresenter() {
        return new TopUpPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only LogicsticsDetailActivity uses this factory. The class names keep that spelling
     * throughout.
     */
    private LogicsticsDetailPresenter getLogicsticsDetailPresenter() {
        return new LogicsticsDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TopUpDetailActivity uses this factory.
     */
    private TopUpDetailPresenter getTopUpDetailPresenter() {
        return new TopUpDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ConsumerActivity uses this factory.
     */
    private ConsumerPresenter getConsumerPresenter() {
        return new ConsumerPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MyCouponActivity uses this factory. Coupon exchange and the coupon center have their
     * own factories.
     */
    private MyCouponPresenter getMyCouponPresenter() {
        return new MyCouponPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by IntegralDetailActivity and also by WalletDetailActivity, each with a separate
     * instance of this type.
     */
    private IntegralDetailPresenter getIntegralDetailPresenter() {
        return new IntegralDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CouponCenterActivity uses this factory.
     */
    private CouponCenterPresenter getCouponCenterPresenter() {
        return new CouponCenterPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MyInviteActivity uses this factory.
     */
    private MyInvitePresenter getMyInvitePresenter() {
        return new MyInvitePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only FootActivity uses this factory.
     */
    private FootPresenter getFootPresenter() {
        return new FootPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MyAddressActivity uses this factory. Adding and editing an address go through
     * getAddAddressPresenter and getEditAddressPresenter.
     */
    private MyAddressPresenter getMyAddressPresenter() {
        return new MyAddressPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only AddAddressActivity uses this factory.
     */
    private AddAddressPresenter getAddAddressPresenter() {
        return new AddAddressPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ApplyReturnActivity uses this factory.
     */
    private ApplyReturnPresenter getApplyReturnPresenter() {
        return new ApplyReturnPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only EditAddressActivity uses this factory.
     */
    private EditAddressPresenter getEditAddressPresenter() {
        return new EditAddressPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MyCollectionActivity uses this factory.
     */
    private MyCollectionPresenter getMyCollectionPresenter() {
        return new MyCollectionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MyEvaluateActivity uses this factory.
     */
    private MyEvaluatePresenter getMyEvaluatePresenter() {
        return new MyEvaluatePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by SearchActivity and by OrderSearchActivity. Both screens receive this type, each with
     * its own instance.
     */
    private SearchPresenter getSearchPresenter() {
        return new SearchPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SearchResultsActivity uses this factory.
     */
    private SearchResultsPresenter getSearchResultsPresenter() {
        return new SearchResultsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves the ShopActivity screen class, not ShopActivityFragment, which has
     * getShopActivityPresenter.
     */
    private ShopPresenter getShopPresenter() {
        return new ShopPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ProductDetailActivity uses this factory. Group, snap and cut product details each have
     * their own.
     */
    private ProductDetailPresenter getProductDetailPresenter() {
        return new ProductDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only GroupProductDetailActivity uses this factory.
     */
    private GroupProductDetailPresenter getGroupProductDetailPresenter() {
        return new GroupProductDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ApplyExchangeActivity uses this factory.
     */
    private ApplyExchangePresenter getApplyExchangePresenter() {
        return new ApplyExchangePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ReturnDetailActivity uses this factory.
     */
    private ReturnDetailPresenter getReturnDetailPresenter() {
        return new ReturnDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ComboDetailActivity uses this factory.
     */
    private ComboDetailPresenter getComboDetailPresenter() {
        return new ComboDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only EvaluateDetailActivity uses this factory.
     */
    private EvaluateDetailPresenter getEvaluateDetailPresenter() {
        return new EvaluateDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ConfirmOrderActivity uses this factory. CartConfirmOrderActivity goes through
     * getCartConfirmOrderPresenter instead.
     */
    private ConfirmOrderPresenter getConfirmOrderPresenter() {
        return new ConfirmOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CutActivity uses this factory.
     */
    private CutPresenter getCutPresenter() {
        return new CutPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ExchangeActivity uses this factory.
     */
    private ExchangePresenter getExchangePresenter() {
        return new ExchangePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ChatActivity uses this factory.
     */
    private ChatPresenter getChatPresenter() {
        return new ChatPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only OrderDetailActivity uses this factory.
     */
    private OrderDetailPresenter getOrderDetailPresenter() {
        return new OrderDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only IntegralMissionActivity uses this factory.
     */
    private IntegralMissionPresenter getIntegralMissionPresenter() {
        return new IntegralMissionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CommentActivity uses this factory.
     */
    private CommentPresenter getCommentPresenter() {
        return new CommentPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CommentSuccessActivity uses this factory.
     */
    private CommentSuccessPresenter getCommentSuccessPresenter() {
        return new CommentSuccessPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SnapUpActivity uses this factory.
     */
    private SnapUpPresenter getSnapUpPresenter() {
        return new SnapUpPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only GroupActivity uses this factory.
     */
    private GroupPresenter getGroupPresenter() {
        return new GroupPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SnapProductDetailActivity uses this factory.
     */
    private SnapProductDetailPresenter getSnapProductDetailPresenter() {
        return new SnapProductDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only PaySuccessActivity uses this factory.
     */
    private PaySuccessPresenter getPaySuccessPresenter() {
        return new PaySuccessPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CutSuccessActivity uses this factory. CutSuccessOrderFragment takes getCuttingPresenter
     * instead.
     */
    private CutSuccessPresenter getCutSuccessPresenter() {
        return new CutSuccessPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only NoticeLogisticActivity uses this factory.
     */
    private NoticeLogisticPresenter getNoticeLogisticPresenter() {
        return new NoticeLogisticPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only NoticePlatformActivity uses this factory.
     */
    private NoticePlatformPresenter getNoticePlatformPresenter() {
        return new NoticePlatformPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only NormalProblemActivity uses this factory.
     */
    private NormalProblemPresenter getNormalProblemPresenter() {
        return new NormalProblemPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SolutionActivity uses this factory.
     */
    private SolutionPresenter getSolutionPresenter() {
        return new SolutionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only AfterSaleAssessActivity uses this factory.
     */
    private AfterSaleAssessPresenter getAfterSaleAssessPresenter() {
        return new AfterSaleAssessPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ExchangeDetailActivity uses this factory.
     */
    private ExchangeDetailPresenter getExchangeDetailPresenter() {
        return new ExchangeDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only NegotiateHistoryActivity uses this factory.
     */
    private NegotiateHistoryPresenter getNegotiateHistoryPresenter() {
        return new NegotiateHistoryPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ApplyRefundActivity uses this factory.
     */
    private ApplyRefundPresenter getApplyRefundPresenter() {
        return new ApplyRefundPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only RefundDetailActivity uses this factory.
     */
    private RefundDetailPresenter getRefundDetailPresenter() {
        return new RefundDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MapActivity uses this factory. SiteMapActivity has getSiteMapPresenter.
     */
    private MapPresenter getMapPresenter() {
        return new MapPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CartConfirmOrderActivity uses this factory.
     */
    private CartConfirmOrderPresenter getCartConfirmOrderPresenter() {
        return new CartConfirmOrderPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only InviteUsersActivity uses this factory. ManagerInviteUsersActivity has its own.
     */
    private InviteUsersPresenter getInviteUsersPresenter() {
        return new InviteUsersPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TopupSuccessActivity uses this factory.
     */
    private TopupSuccessPresenter getTopupSuccessPresenter() {
        return new TopupSuccessPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only CutProductDetailActivity uses this factory.
     */
    private CutProductDetailPresenter getCutProductDetailPresenter() {
        return new CutProductDetailPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only BulletinActivity uses this factory. BulletinDetailActivity's overload is empty and gets
     * no presenter.
     */
    private BulletinPresenter getBulletinPresenter() {
        return new BulletinPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Backs three screens: GoNewActivity, VirtualChannelActivity and SameProductsActivity. Each
     * injection makes its own GoNewPresenter, and all three MembersInjectors must accept this
     * type.
     */
    private GoNewPresenter getGoNewPresenter() {
        return new GoNewPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only BecomeManagerActivity uses this factory.
     */
    private BecomeManagerPresenter getBecomeManagerPresenter() {
        return new BecomeManagerPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by ManagerWalletActivity and by MyWallet2Activity. MyWalletActivity, despite the
     * similar name, uses getMyWalletPresenter.
     */
    private ManagerWalletPresenter getManagerWalletPresenter() {
        return new ManagerWalletPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerBankCardActivity uses this factory.
     */
    private ManagerBankCardPresenter getManagerBankCardPresenter() {
        return new ManagerBankCardPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only AddBankCardActivity uses this factory.
     */
    private AddBankCardPresenter getAddBankCardPresenter() {
        return new AddBankCardPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ChoseBankActivity uses this factory.
     */
    private ChoseBankPresenter getChoseBankPresenter() {
        return new ChoseBankPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only RecommendMerchantActivity uses this factory.
     */
    private RecommendMerchantPresenter getRecommendMerchantPresenter() {
        return new RecommendMerchantPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only RecommendProductActivity uses this factory.
     */
    private RecommendProductPresenter getRecommendProductPresenter() {
        return new RecommendProductPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by MyWalletActivity and by MyPointActivity, each with a separate instance.
     * MyWallet2Activity is not among them; it takes getManagerWalletPresenter.
     */
    private MyWalletPresenter getMyWalletPresenter() {
        return new MyWalletPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only RecommendHistoryActivity uses this factory.
     */
    private RecommendHistoryPresenter getRecommendHistoryPresenter() {
        return new RecommendHistoryPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerBilActivity uses this factory.
     */
    private ManagerBilPresenter getManagerBilPresenter() {
        return new ManagerBilPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerWithdrawalActivity uses this factory.
     */
    private ManagerWithdrawalPresenter getManagerWithdrawalPresenter() {
        return new ManagerWithdrawalPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only WithdrawalHistoryActivity uses this factory.
     */
    private WithdrawalHistoryPresenter getWithdrawalHistoryPresenter() {
        return new WithdrawalHistoryPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ApplyForManagerActivity uses this factory.
     */
    private ApplyForManagerPresenter getApplyForManagerPresenter() {
        return new ApplyForManagerPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only FillManagerActivity uses this factory.
     */
    private FillManagerPresenter getFillManagerPresenter() {
        return new FillManagerPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only WithdrawalDetailsActivity uses this factory.
     */
    private WithdrawalDetailsPresenter getWithdrawalDetailsPresenter() {
        return new WithdrawalDetailsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerSettingActivity uses this factory.
     */
    private ManagerSettingPresenter getManagerSettingPresenter() {
        return new ManagerSettingPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerExitActivity uses this factory.
     */
    private ManagerExitPresenter getManagerExitPresenter() {
        return new ManagerExitPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only WebActivity uses this factory.
     */
    private WebPresenter getWebPresenter() {
        return new WebPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by VipTopUpActivity and by VipTopUp2Activity, so both top-up variants receive this
     * type, each as its own object.
     */
    private VipTopUpPresenter getVipTopUpPresenter() {
        return new VipTopUpPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MemberIntroductionActivity uses this factory. MembershipIntroductionActivity has a
     * separate one just below.
     */
    private MemberIntroductionPresenter getMemberIntroductionPresenter() {
        return new MemberIntroductionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MembershipIntroductionActivity uses this factory.
     */
    private MembershipIntroductionPresenter getMembershipIntroductionPresenter() {
        return new MembershipIntroductionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerIntroductionActivity uses this factory.
     */
    private ManagerIntroductionPresenter getManagerIntroductionPresenter() {
        return new ManagerIntroductionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only InviteIntroductionActivity uses this factory.
     */
    private InviteIntroductionPresenter getInviteIntroductionPresenter() {
        return new InviteIntroductionPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by both MessageActivity and MessageFragment. The activity and the fragment each get a
     * separate MessagePresenter.
     */
    private MessagePresenter getMessagePresenter() {
        return new MessagePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ExchangeCouponActivity uses this factory.
     */
    private ExchangeCouponPresenter getExchangeCouponPresenter() {
        return new ExchangeCouponPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerContactActivity uses this factory.
     */
    private ManagerContactPresenter getManagerContactPresenter() {
        return new ManagerContactPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ZoneOfOriginActivity uses this factory.
     */
    private ZoneOfOriginPresenter getZoneOfOriginPresenter() {
        return new ZoneOfOriginPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerInviteUsersActivity uses this factory.
     */
    private ManagerInviteUsersPresenter getManagerInviteUsersPresenter() {
        return new ManagerInviteUsersPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only QrcodeActivity uses this factory.
     */
    private QrcodePresenter getQrcodePresenter() {
        return new QrcodePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ManagerInviteTeamActivity uses this factory.
     */
    private ManagerInviteTeamPresenter getManagerInviteTeamPresenter() {
        return new ManagerInviteTeamPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only PostReleaseActivity uses this factory.
     */
    private PostReleasePresenter getPostReleasePresenter() {
        return new PostReleasePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ApplySupplyChainActivity uses this factory.
     */
    private ApplySupplyChainPresenter getApplySupplyChainPresenter() {
        return new ApplySupplyChainPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ComplaintsActivity uses this factory.
     */
    private ComplaintsPresenter getComplaintsPresenter() {
        return new ComplaintsPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SiteMapActivity uses this factory.
     */
    private SiteMapPresenter getSiteMapPresenter() {
        return new SiteMapPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only MyReleasePostActivity uses this factory.
     */
    private MyReleasePostPresenter getMyReleasePostPresenter() {
        return new MyReleasePostPresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only DirectionsUseActivity uses this factory. It is the last presenter factory; everything
     * after it is inject overloads, private injectors and the Builder.
     */
    private DirectionsUsePresenter getDirectionsUsePresenter() {
        return new DirectionsUsePresenter(
                Preconditions.checkNotNull(
                        appComponent.httpApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Runs once, from the constructor. It copies the builder's reference, so calling appComponent
     * again on the same Builder after build does not change a component that already exists.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    /**
     * Each public overload like this one forwards to a private injectX method and ignores the
     * instance that method returns. Overload selection uses the argument's compile-time type.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(ForgetPwdActivity forgetPwdActivity) {
        injectForgetPwdActivity(forgetPwdActivity);
    }

    @Override
    public void inject(PhoneLoginActivity phoneLoginActivity) {
        injectPhoneLoginActivity(phoneLoginActivity);
    }

    @Override
    public void inject(WechatBindPhoneActivity wechatBindPhoneActivity) {
        injectWechatBindPhoneActivity(wechatBindPhoneActivity);
    }

    /**
     * Routed to an injector that supplies WechatBindPhonePresenter, the same type
     * WechatBindPhoneActivity gets.
     */
    @Override
    public void inject(WechatInviteBindPhoneActivity wechatInviteBindPhoneActivity) {
        injectWechatInviteBindPhoneActivity(wechatInviteBindPhoneActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(SettingInformationActivity settingInformationActivity) {
        injectSettingInformationActivity(settingInformationActivity);
    }

    /**
     * The gender screen receives a SettingInformationPresenter through its injector, not a
     * presenter of its own.
     */
    @Override
    public void inject(SettingGenderActivity settingGenderActivity) {
        injectSettingGenderActivity(settingGenderActivity);
    }

    /**
     * The nickname screen also receives a SettingInformationPresenter through its injector.
     */
    @Override
    public void inject(SettingNicknameActivity settingNicknameActivity) {
        injectSettingNicknameActivity(settingNicknameActivity);
    }

    /**
     * Its injector supplies a SettingAccountPresenter.
     */
    @Override
    public void inject(EditPhoneActivity editPhoneActivity) {
        injectEditPhoneActivity(editPhoneActivity);
    }

    /**
     * Its injector supplies a SettingAccountPresenter, the same type as EditPhoneActivity.
     */
    @Override
    public void inject(EditPwdActivity editPwdActivity) {
        injectEditPwdActivity(editPwdActivity);
    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {
        injectFeedBackActivity(feedBackActivity);
    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
        injectAboutUsActivity(aboutUsActivity);
    }

    @Override
    public void inject(TopUpActivity topUpActivity) {
        injectTopUpActivity(topUpActivity);
    }

    @Override
    public void inject(LogicsticsDetailActivity logicsticsDetailActivity) {
        injectLogicsticsDetailActivity(logicsticsDetailActivity);
    }

    @Override
    public void inject(TopUpDetailActivity topUpDetailActivity) {
        injectTopUpDetailActivity(topUpDetailActivity);
    }

    @Override
    public void inject(ConsumerActivity consumerActivity) {
        injectConsumerActivity(consumerActivity);
    }

    @Override
    public void inject(MyCouponActivity myCouponActivity) {
        injectMyCouponActivity(myCouponActivity);
    }

    @Override
    public void inject(IntegralDetailActivity integralDetailActivity) {
        injectIntegralDetailActivity(integralDetailActivity);
    }

    @Override
    public void inject(CouponCenterActivity couponCenterActivity) {
        injectCouponCenterActivity(couponCenterActivity);
    }

    @Override
    public void inject(MyInviteActivity myInviteActivity) {
        injectMyInviteActivity(myInviteActivity);
    }

    @Override
    public void inject(FootActivity footActivity) {
        injectFootActivity(footActivity);
    }

    @Override
    public void inject(MyAddressActivity myAddressActivity) {
        injectMyAddressActivity(myAddressActivity);
    }

    @Override
    public void inject(AddAddressActivity addAddressActivity) {
        injectAddAddressActivity(addAddressActivity);
    }

    @Override
    public void inject(ApplyReturnActivity applyReturnActivity) {
        injectApplyReturnActivity(applyReturnActivity);
    }

    @Override
    public void inject(EditAddressActivity editAddressActivity) {
        injectEditAddressActivity(editAddressActivity);
    }

    @Override
    public void inject(MyCollectionActivity myCollectionActivity) {
        injectMyCollectionActivity(myCollectionActivity);
    }

    @Override
    public void inject(MyEvaluateActivity myEvaluateActivity) {
        injectMyEvaluateActivity(myEvaluateActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(SearchResultsActivity searchResultsActivity) {
        injectSearchResultsActivity(searchResultsActivity);
    }

    @Override
    public void inject(ShopActivity shopActivity) {
        injectShopActivity(shopActivity);
    }

    @Override
    public void inject(ProductDetailActivity productDetailActivity) {
        injectProductDetailActivity(productDetailActivity);
    }

    @Override
    public void inject(GroupProductDetailActivity groupProductDetailActivity) {
        injectGroupProductDetailActivity(groupProductDetailActivity);
    }

    @Override
    public void inject(ApplyExchangeActivity applyExchangeActivity) {
        injectApplyExchangeActivity(applyExchangeActivity);
    }

    @Override
    public void inject(ReturnDetailActivity returnDetailActivity) {
        injectReturnDetailActivity(returnDetailActivity);
    }

    @Override
    public void inject(ComboDetailActivity comboDetailActivity) {
        injectComboDetailActivity(comboDetailActivity);
    }

    @Override
    public void inject(EvaluateDetailActivity evaluateDetailActivity) {
        injectEvaluateDetailActivity(evaluateDetailActivity);
    }

    @Override
    public void inject(ConfirmOrderActivity confirmOrderActivity) {
        injectConfirmOrderActivity(confirmOrderActivity);
    }

    @Override
    public void inject(CutActivity cutActivity) {
        injectCutActivity(cutActivity);
    }

    @Override
    public void inject(ExchangeActivity exchangeActivity) {
        injectExchangeActivity(exchangeActivity);
    }

    @Override
    public void inject(ChatActivity chatActivity) {
        injectChatActivity(chatActivity);
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
        injectOrderDetailActivity(orderDetailActivity);
    }

    @Override
    public void inject(IntegralMissionActivity integralMissionActivity) {
        injectIntegralMissionActivity(integralMissionActivity);
    }

    @Override
    public void inject(CommentActivity commentActivity) {
        injectCommentActivity(commentActivity);
    }

    @Override
    public void inject(CommentSuccessActivity commentSuccessActivity) {
        injectCommentSuccessActivity(commentSuccessActivity);
    }

    @Override
    public void inject(SnapUpActivity snapUpActivity) {
        injectSnapUpActivity(snapUpActivity);
    }

    @Override
    public void inject(GroupActivity groupActivity) {
        injectGroupActivity(groupActivity);
    }

    @Override
    public void inject(SnapProductDetailActivity snapProductDetailActivity) {
        injectSnapProductDetailActivity(snapProductDetailActivity);
    }

    @Override
    public void inject(PaySuccessActivity paySuccessActivity) {
        injectPaySuccessActivity(paySuccessActivity);
    }

    @Override
    public void inject(CutSuccessActivity cutSuccessActivity) {
        injectCutSuccessActivity(cutSuccessActivity);
    }

    @Override
    public void inject(NoticeLogisticActivity noticeLogisticActivity) {
        injectNoticeLogisticActivity(noticeLogisticActivity);
    }

    @Override
    public void inject(NoticePlatformActivity noticePlatformActivity) {
        injectNoticePlatformActivity(noticePlatformActivity);
    }

    @Override
    public void inject(NormalProblemActivity normalProblemActivity) {
        injectNormalProblemActivity(normalProblemActivity);
    }

    @Override
    public void inject(SolutionActivity solutionActivity) {
        injectSolutionActivity(solutionActivity);
    }

    @Override
    public void inject(AfterSaleAssessActivity afterSaleAssessActivity) {
        injectAfterSaleAssessActivity(afterSaleAssessActivity);
    }

    @Override
    public void inject(ExchangeDetailActivity exchangeDetailActivity) {
        injectExchangeDetailActivity(exchangeDetailActivity);
    }

    @Override
    public void inject(NegotiateHistoryActivity negotiateHistoryActivity) {
        injectNegotiateHistoryActivity(negotiateHistoryActivity);
    }

    @Override
    public void inject(ApplyRefundActivity applyRefundActivity) {
        injectApplyRefundActivity(applyRefundActivity);
    }

    @Override
    public void inject(RefundDetailActivity refundDetailActivity) {
        injectRefundDetailActivity(refundDetailActivity);
    }

    @Override
    public void inject(MapActivity mapActivity) {
        injectMapActivity(mapActivity);
    }

    @Override
    public void inject(CartConfirmOrderActivity cartConfirmOrderActivity) {
        injectCartConfirmOrderActivity(cartConfirmOrderActivity);
    }

    @Override
    public void inject(InviteUsersActivity inviteUsersActivity) {
        injectInviteUsersActivity(inviteUsersActivity);
    }

    @Override
    public void inject(TopupSuccessActivity topupSuccessActivity) {
        injectTopupSuccessActivity(topupSuccessActivity);
    }

    /**
     * Empty body: AppLauncherActivity gets nothing from this component, and calling this has no
     * effect.
     */
    @Override
    public void inject(AppLauncherActivity appLauncherActivity) {
    }

    @Override
    public void inject(CutProductDetailActivity cutProductDetailActivity) {
        injectCutProductDetailActivity(cutProductDetailActivity);
    }

    /**
     * Its injector supplies a SearchPresenter, the same type SearchActivity receives.
     */
    @Override
    public void inject(OrderSearchActivity orderSearchActivity) {
        injectOrderSearchActivity(orderSearchActivity);
    }

    /**
     * Empty body: BillboardActivity gets no presenter here. Only BillboardListFragment is injected
     * among the billboard classes.
     */
    @Override
    public void inject(BillboardActivity billboardActivity) {
    }

    @Override
    public void inject(BulletinActivity bulletinActivity) {
        injectBulletinActivity(bulletinActivity);
    }

    /**
     * Empty body: BulletinDetailActivity gets nothing, unlike BulletinActivity.
     */
    @Override
    public void inject(BulletinDetailActivity bulletinDetailActivity) {
    }

    @Override
    public void inject(GoNewActivity goNewActivity) {
        injectGoNewActivity(goNewActivity);
    }

    @Override
    public void inject(BecomeManagerActivity becomeManagerActivity) {
        injectBecomeManagerActivity(becomeManagerActivity);
    }

    @Override
    public void inject(ManagerWalletActivity managerWalletActivity) {
        injectManagerWalletActivity(managerWalletActivity);
    }

    @Override
    public void inject(ManagerBankCardActivity managerBankCardActivity) {
        injectManagerBankCardActivity(managerBankCardActivity);
    }

    @Override
    public void inject(AddBankCardActivity addBankCardActivity) {
        injectAddBankCardActivity(addBankCardActivity);
    }

    @Override
    public void inject(ChoseBankActivity choseBankActivity) {
        injectChoseBankActivity(choseBankActivity);
    }

    @Override
    public void inject(RecommendMerchantActivity recommendMerchantActivity) {
        injectRecommendMerchantActivity(recommendMerchantActivity);
    }

    @Override
    public void inject(RecommendProductActivity recommendProductActivity) {
        injectRecommendProductActivity(recommendProductActivity);
    }

    @Override
    public void inject(MyWalletActivity myWalletActivity) {
        injectMyWalletActivity(myWalletActivity);
    }

    /**
     * Its injector supplies a GoNewPresenter.
     */
    @Override
    public void inject(VirtualChannelActivity virtualChannelActivity) {
        injectVirtualChannelActivity(virtualChannelActivity);
    }

    /**
     * Its injector supplies an IntegralDetailPresenter.
     */
    @Override
    public void inject(WalletDetailActivity walletDetailActivity) {
        injectWalletDetailActivity(walletDetailActivity);
    }

    /**
     * Its injector supplies a GoNewPresenter, as for VirtualChannelActivity.
     */
    @Override
    public void inject(SameProductsActivity sameProductsActivity) {
        injectSameProductsActivity(sameProductsActivity);
    }

    @Override
    public void inject(RecommendHistoryActivity recommendHistoryActivity) {
        injectRecommendHistoryActivity(recommendHistoryActivity);
    }

    @Override
    public void inject(ManagerBilActivity managerBilActivity) {
        injectManagerBilActivity(managerBilActivity);
    }

    @Override
    public void inject(ManagerWithdrawalActivity managerWithdrawalActivity) {
        injectManagerWithdrawalActivity(managerWithdrawalActivity);
    }

    @Override
    public void inject(WithdrawalHistoryActivity withdrawalHistoryActivity) {
        injectWithdrawalHistoryActivity(withdrawalHistoryActivity);
    }

    @Override
    public void inject(ApplyForManagerActivity applyForManagerActivity) {
        injectApplyForManagerActivity(applyForManagerActivity);
    }

    @Override
    public void inject(FillManagerActivity fillManagerActivity) {
        injectFillManagerActivity(fillManagerActivity);
    }

    @Override
    public void inject(WithdrawalDetailsActivity withdrawalDetailsActivity) {
        injectWithdrawalDetailsActivity(withdrawalDetailsActivity);
    }

    @Override
    public void inject(ManagerSettingActivity managerSettingActivity) {
        injectManagerSettingActivity(managerSettingActivity);
    }

    @Override
    public void inject(ManagerExitActivity managerExitActivity) {
        injectManagerExitActivity(managerExitActivity);
    }

    @Override
    public void inject(WebActivity webActivity) {
        injectWebActivity(webActivity);
    }

    @Override
    public void inject(VipTopUpActivity vipTopUpActivity) {
        injectVipTopUpActivity(vipTopUpActivity);
    }

    @Override
    public void inject(MemberIntroductionActivity memberIntroductionActivity) {
        injectMemberIntroductionActivity(memberIntroductionActivity);
    }

    @Override
    public void inject(MembershipIntroductionActivity membershipIntroductionActivity) {
        injectMembershipIntroductionActivity(membershipIntroductionActivity);
    }

    @Override
    public void inject(ManagerIntroductionActivity managerIntroductionActivity) {
        injectManagerIntroductionActivity(managerIntroductionActivity);
    }

    @Override
    public void inject(InviteIntroductionActivity inviteIntroductionActivity) {
        injectInviteIntroductionActivity(inviteIntroductionActivity);
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        injectMessageActivity(messageActivity);
    }

    @Override
    public void inject(ExchangeCouponActivity exchangeCouponActivity) {
        injectExchangeCouponActivity(exchangeCouponActivity);
    }

    @Override
    public void inject(ManagerContactActivity managerContactActivity) {
        injectManagerContactActivity(managerContactActivity);
    }

    @Override
    public void inject(ZoneOfOriginActivity zoneOfOriginActivity) {
        injectZoneOfOriginActivity(zoneOfOriginActivity);
    }

    @Override
    public void inject(ManagerInviteUsersActivity managerInviteUsersActivity) {
        injectManagerInviteUsersActivity(managerInviteUsersActivity);
    }

    @Override
    public void inject(QrcodeActivity qrcodeActivity) {
        injectQrcodeActivity(qrcodeActivity);
    }

    @Override
    public void inject(ManagerInviteTeamActivity managerInviteTeamActivity) {
        injectManagerInviteTeamActivity(managerInviteTeamActivity);
    }

    /**
     * Empty body: ChoseServerActivity gets nothing from this component.
     */
    @Override
    public void inject(ChoseServerActivity choseServerActivity) {
    }

    /**
     * Empty body: ClearCacheActivity gets nothing from this component.
     */
    @Override
    public void inject(ClearCacheActivity clearCacheActivity) {
    }

    /**
     * Empty body: GuideActivity gets nothing, and the three Guide fragments below are likewise
     * left alone.
     */
    @Override
    public void inject(GuideActivity guideActivity) {
    }

    /**
     * Its injector supplies a VipTopUpPresenter, the same type as VipTopUpActivity.
     */
    @Override
    public void inject(VipTopUp2Activity vipTopUp2Activity) {
        injectVipTopUp2Activity(vipTopUp2Activity);
    }

    @Override
    public void inject(PostReleaseActivity postReleaseActivity) {
        injectPostReleaseActivity(postReleaseActivity);
    }

    @Override
    public void inject(ApplySupplyChainActivity applySupplyChainActivity) {
        injectApplySupplyChainActivity(applySupplyChainActivity);
    }

    @Override
    public void inject(ComplaintsActivity complaintsActivity) {
        injectComplaintsActivity(complaintsActivity);
    }

    @Override
    public void inject(SiteMapActivity siteMapActivity) {
        injectSiteMapActivity(siteMapActivity);
    }

    @Override
    public void inject(MyReleasePostActivity myReleasePostActivity) {
        injectMyReleasePostActivity(myReleasePostActivity);
    }

    @Override
    public void inject(DirectionsUseActivity directionsUseActivity) {
        injectDirectionsUseActivity(directionsUseActivity);
    }

    @Override
    public void inject(NoticeListActivity noticeListActivity) {
        injectNoticeListActivity(noticeListActivity);
    }

    @Override
    public void inject(MutualHelpActivity mutualHelpActivity) {
        injectMutualHelpActivity(mutualHelpActivity);
    }

    @Override
    public void inject(MutualHelpDetailActivity mutualHelpDetailActivity) {
        injectMutualHelpDetailActivity(mutualHelpDetailActivity);
    }

    @Override
    public void inject(AllCommentsActivity allCommentsActivity) {
        injectAllCommentsActivity(allCommentsActivity);
    }

    @Override
    public void inject(AllReplyActivity allReplyActivity) {
        injectAllReplyActivity(allReplyActivity);
    }

    @Override
    public void inject(PostCommentsActivity postCommentsActivity) {
        injectPostCommentsActivity(postCommentsActivity);
    }

    @Override
    public void inject(PostReplyActivity postReplyActivity) {
        injectPostReplyActivity(postReplyActivity);
    }

    /**
     * Its injector supplies a ManagerWalletPresenter, not a MyWalletPresenter.
     */
    @Override
    public void inject(MyWallet2Activity myWallet2Activity) {
        injectMyWallet2Activity(myWallet2Activity);
    }

    /**
     * Its injector supplies an ApplyEntryPresenter, shared in type with
     * IndividualApplyEntryActivity.
     */
    @Override
    public void inject(EnterpriseApplyEntryActivity enterpriseApplyEntryActivity) {
        injectEnterpriseApplyEntryActivity(enterpriseApplyEntryActivity);
    }

    /**
     * Its injector supplies an ApplyEntryPresenter.
     */
    @Override
    public void inject(IndividualApplyEntryActivity individualApplyEntryActivity) {
        injectIndividualApplyEntryActivity(individualApplyEntryActivity);
    }

    /**
     * Its injector supplies an AboutUsPresenter.
     */
    @Override
    public void inject(ApplyOpenShopActivity applyOpenShopActivity) {
        injectApplyOpenShopActivity(applyOpenShopActivity);
    }

    @Override
    public void inject(WalletCertificationActivity walletCertificationActivity) {
        injectWalletCertificationActivity(walletCertificationActivity);
    }

    @Override
    public void inject(CreditApplicationActivity creditApplicationActivity) {
        injectCreditApplicationActivity(creditApplicationActivity);
    }

    /**
     * Its injector supplies a CreditApplicationPresenter.
     */
    @Override
    public void inject(ApplyCreditActivity applyCreditActivity) {
        injectApplyCreditActivity(applyCreditActivity);
    }

    /**
     * Its injector supplies a CreditApplicationPresenter as well.
     */
    @Override
    public void inject(MyBillActivity myBillActivity) {
        injectMyBillActivity(myBillActivity);
    }

    @Override
    public void inject(SinceLiftListActivity sinceLiftListActivity) {
        injectSinceLiftListActivity(sinceLiftListActivity);
    }

    @Override
    public void inject(WithdrawalAccountSetActivity withdrawalAccountSetActivity) {
        injectWithdrawalAccountSetActivity(withdrawalAccountSetActivity);
    }

    @Override
    public void inject(ManagerTopUpActivity managerTopUpActivity) {
        injectManagerTopUpActivity(managerTopUpActivity);
    }

    @Override
    public void inject(TransferActivity transferActivity) {
        injectTransferActivity(transferActivity);
    }

    /**
     * Its injector supplies a MyWalletPresenter.
     */
    @Override
    public void inject(MyPointActivity myPointActivity) {
        injectMyPointActivity(myPointActivity);
    }

    /**
     * Its injector supplies a TransferPresenter, the same type as TransferActivity.
     */
    @Override
    public void inject(BalanceTransferActivity balanceTransferActivity) {
        injectBalanceTransferActivity(balanceTransferActivity);
    }

    /**
     * Empty body: SelectCityActivity gets nothing from this component.
     */
    @Override
    public void inject(SelectCityActivity selectCityActivity) {
    }

    /**
     * Empty body: ParticipationPictureActivity gets nothing from this component.
     */
    @Override
    public void inject(ParticipationPictureActivity participationPictureActivity) {
    }

    /**
     * Empty body: LevelRuleActivity gets nothing from this component.
     */
    @Override
    public void inject(LevelRuleActivity levelRuleActivity) {
    }

    /**
     * Empty body: BannerFragment gets nothing. It is the first of the fragment overloads.
     */
    @Override
    public void inject(BannerFragment bannerFragment) {
    }

    /**
     * Fragments from here on follow the same path as the activities: one new presenter per
     * injection, handed over by the fragment's MembersInjector.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(SortFragment sortFragment) {
        injectSortFragment(sortFragment);
    }

    /**
     * Its injector supplies a MessagePresenter, separate from the one MessageActivity receives.
     */
    @Override
    public void inject(MessageFragment messageFragment) {
        injectMessageFragment(messageFragment);
    }

    @Override
    public void inject(CartFragment cartFragment) {
        injectCartFragment(cartFragment);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        injectMineFragment(mineFragment);
    }

    @Override
    public void inject(HomeSortFragment homeSortFragment) {
        injectHomeSortFragment(homeSortFragment);
    }

    @Override
    public void inject(UnpaidOrderFragment unpaidOrderFragment) {
        injectUnpaidOrderFragment(unpaidOrderFragment);
    }

    @Override
    public void inject(UnshareOrderFragment unshareOrderFragment) {
        injectUnshareOrderFragment(unshareOrderFragment);
    }

    @Override
    public void inject(UnreceiveOrderFragment unreceiveOrderFragment) {
        injectUnreceiveOrderFragment(unreceiveOrderFragment);
    }

    @Override
    public void inject(UnassessOrderFragment unassessOrderFragment) {
        injectUnassessOrderFragment(unassessOrderFragment);
    }

    @Override
    public void inject(AllOrderFragment allOrderFragment) {
        injectAllOrderFragment(allOrderFragment);
    }

    @Override
    public void inject(ShopHomeFragmnet shopHomeFragmnet) {
        injectShopHomeFragmnet(shopHomeFragmnet);
    }

    @Override
    public void inject(ShopGoodsFragment shopGoodsFragment) {
        injectShopGoodsFragment(shopGoodsFragment);
    }

    @Override
    public void inject(ShopActivityFragment shopActivityFragment) {
        injectShopActivityFragment(shopActivityFragment);
    }

    @Override
    public void inject(CuttingOrderFragment cuttingOrderFragment) {
        injectCuttingOrderFragment(cuttingOrderFragment);
    }

    /**
     * Its injector supplies a CuttingPresenter, the same type as CuttingOrderFragment.
     */
    @Override
    public void inject(CutSuccessOrderFragment cutSuccessOrderFragment) {
        injectCutSuccessOrderFragment(cutSuccessOrderFragment);
    }

    /**
     * Its injector supplies an AllOrderPresenter, the same type as AllOrderFragment.
     */
    @Override
    public void inject(CutCancelOrderFragment cutCancelOrderFragment) {
        injectCutCancelOrderFragment(cutCancelOrderFragment);
    }

    @Override
    public void inject(HomeTableFragment homeTableFragment) {
        injectHomeTableFragment(homeTableFragment);
    }

    @Override
    public void inject(GoodsOriginListFragment goodsOriginListFragment) {
        injectGoodsOriginListFragment(goodsOriginListFragment);
    }

    @Override
    public void inject(PostFragment postFragment) {
        injectPostFragment(postFragment);
    }

    @Override
    public void inject(BillboardListFragment billboardListFragment) {
        injectBillboardListFragment(billboardListFragment);
    }

    /**
     * Empty body: Guide1Fragment gets nothing from this component.
     */
    @Override
    public void inject(Guide1Fragment guide1Fragment) {
    }

    /**
     * Empty body: Guide2Fragment gets nothing from this component.
     */
    @Override
    public void inject(Guide2Fragment guide2Fragment) {
    }

    /**
     * Empty body: Guide3Fragment gets nothing from this component.
     */
    @Override
    public void inject(Guide3Fragment guide3Fragment) {
    }

    /**
     * Empty body: VideoFragment gets nothing from this component.
     */
    @Override
    public void inject(VideoFragment videoFragment) {
    }

    /**
     * Empty body: SettingAccountActivity gets nothing here, even though getSettingAccountPresenter
     * exists. That factory serves EditPhoneActivity and EditPwdActivity only.
     */
    @Override
    public void inject(SettingAccountActivity settingAccountActivity) {
    }

    /**
     * Empty body: InstructionsDetailActivity gets nothing from this component.
     */
    @Override
    public void inject(InstructionsDetailActivity instructionsDetailActivity) {
    }

    /**
     * Empty body: MyOrderActivity gets nothing. The order-list fragments are injected through
     * their own overloads above.
     */
    @Override
    public void inject(MyOrderActivity myOrderActivity) {
    }

    /**
     * Empty body: MyCutOrderActivity gets nothing. The cutting, cut-success and cut-cancel
     * fragments have their own overloads.
     */
    @Override
    public void inject(MyCutOrderActivity myCutOrderActivity) {
    }

    /**
     * Each private injector takes the instance, builds a new presenter from the matching factory,
     * passes both to the MembersInjector's static injectMPresenter, and returns the same instance.
     * The factory call runs before injectMPresenter, so a NullPointerException from a null
     * httpApi() leaves the instance untouched and propagates out of inject.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        // The presenter passed must be assignable to the parameter type of this injectMPresenter,
        // so swapping in another factory only compiles if the MembersInjector accepts that
        // presenter type.
        MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
        return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
        return instance;
    }

    /**
     * Pairs ForgetPwdActivity with getFotgetPwdPresenter; the two names differ in spelling.
     */
    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
        ForgetPwdActivity_MembersInjector.injectMPresenter(instance, getFotgetPwdPresenter());
        return instance;
    }

    private PhoneLoginActivity injectPhoneLoginActivity(PhoneLoginActivity instance) {
        PhoneLoginActivity_MembersInjector.injectMPresenter(instance, getPhoneLoginPresenter());
        return instance;
    }

    private WechatBindPhoneActivity injectWechatBindPhoneActivity(WechatBindPhoneActivity instance) {
        WechatBindPhoneActivity_MembersInjector.injectMPresenter(instance, getWechatBindPhonePresenter());
        return instance;
    }

    private WechatInviteBindPhoneActivity injectWechatInviteBindPhoneActivity(
            WechatInviteBindPhoneActivity instance) {
        // The invite-binding screen reuses getWechatBindPhonePresenter, so it gets a
        // WechatBindPhonePresenter, just as WechatBindPhoneActivity does.
        WechatInviteBindPhoneActivity_MembersInjector.injectMPresenter(instance, getWechatBindPhonePresenter());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        SettingActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
        return instance;
    }

    private SettingInformationActivity injectSettingInformationActivity(
            SettingInformationActivity instance) {
        // SettingInformationActivity is one of three screens fed by
        // getSettingInformationPresenter, each receiving its own object.
        SettingInformationActivity_MembersInjector.injectMPresenter(
                instance, getSettingInformationPresenter());
        return instance;
    }

    private SettingGenderActivity injectSettingGenderActivity(SettingGenderActivity instance) {
        // The gender screen gets a SettingInformationPresenter rather than a presenter type of its
        // own.
        SettingGenderActivity_MembersInjector.injectMPresenter(
                instance, getSettingInformationPresenter());
        return instance;
    }

    private SettingNicknameActivity injectSettingNicknameActivity(SettingNicknameActivity instance) {
        // The nickname screen also gets a SettingInformationPresenter, a separate instance from
        // the other two setting screens.
        SettingNicknameActivity_MembersInjector.injectMPresenter(
                instance, getSettingInformationPresenter());
        return instance;
    }

    private EditPhoneActivity injectEditPhoneActivity(EditPhoneActivity instance) {
        // EditPhoneActivity gets a SettingAccountPresenter, shared in type with EditPwdActivity.
        EditPhoneActivity_MembersInjector.injectMPresenter(instance, getSettingAccountPresenter());
        return instance;
    }

    private EditPwdActivity injectEditPwdActivity(EditPwdActivity instance) {
        // EditPwdActivity also gets a SettingAccountPresenter, its own instance.
        EditPwdActivity_MembersInjector.injectMPresenter(instance, getSettingAccountPresenter());
        return instance;
    }

    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
        FeedBackActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
        return instance;
    }

    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
        AboutUsActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
        return instance;
    }

    private TopUpActivity injectTopUpActivity(TopUpActivity instance) {
        TopUpActivity_MembersInjector.injectMPresenter(instance, getTopUpPresenter());
        return instance;
    }

    private LogicsticsDetailActivity injectLogicsticsDetailActivity(LogicsticsDetailActivity instance) {
        LogicsticsDetailActivity_MembersInjector.injectMPresenter(instance, getLogicsticsDetailPresenter());
        return instance;
    }

    private TopUpDetailActivity injectTopUpDetailActivity(TopUpDetailActivity instance) {
        TopUpDetailActivity_MembersInjector.injectMPresenter(instance, getTopUpDetailPresenter());
        return instance;
    }

    private ConsumerActivity injectConsumerActivity(ConsumerActivity instance) {
        ConsumerActivity_MembersInjector.injectMPresenter(instance, getConsumerPresenter());
        return instance;
    }

    private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
        MyCouponActivity_MembersInjector.injectMPresenter(instance, getMyCouponPresenter());
        return instance;
    }

    private IntegralDetailActivity injectIntegralDetailActivity(IntegralDetailActivity instance) {
        IntegralDetailActivity_MembersInjector.injectMPresenter(instance, getIntegralDetailPresenter());
        return instance;
    }

    private CouponCenterActivity injectCouponCenterActivity(CouponCenterActivity instance) {
        CouponCenterActivity_MembersInjector.injectMPresenter(instance, getCouponCenterPresenter());
        return instance;
    }

    private MyInviteActivity injectMyInviteActivity(MyInviteActivity instance) {
        MyInviteActivity_MembersInjector.injectMPresenter(instance, getMyInvitePresenter());
        return instance;
    }

    private FootActivity injectFootActivity(FootActivity instance) {
        FootActivity_MembersInjector.injectMPresenter(instance, getFootPresenter());
        return instance;
    }

    private MyAddressActivity injectMyAddressActivity(MyAddressActivity instance) {
        MyAddressActivity_MembersInjector.injectMPresenter(instance, getMyAddressPresenter());
        return instance;
    }

    private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
        AddAddressActivity_MembersInjector.injectMPresenter(instance, getAddAddressPresenter());
        return instance;
    }

    private ApplyReturnActivity injectApplyReturnActivity(ApplyReturnActivity instance) {
        ApplyReturnActivity_MembersInjector.injectMPresenter(instance, getApplyReturnPresenter());
        return instance;
    }

    private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
        EditAddressActivity_MembersInjector.injectMPresenter(instance, getEditAddressPresenter());
        return instance;
    }

    private MyCollectionActivity injectMyCollectionActivity(MyCollectionActivity instance) {
        MyCollectionActivity_MembersInjector.injectMPresenter(instance, getMyCollectionPresenter());
        return instance;
    }

    private MyEvaluateActivity injectMyEvaluateActivity(MyEvaluateActivity instance) {
        MyEvaluateActivity_MembersInjector.injectMPresenter(instance, getMyEvaluatePresenter());
        return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
        return instance;
    }

    private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
        // SearchResultsActivity has its own presenter type, unlike OrderSearchActivity, which
        // reuses SearchPresenter.
        SearchResultsActivity_MembersInjector.injectMPresenter(instance, getSearchResultsPresenter());
        return instance;
    }

    private ShopActivity injectShopActivity(ShopActivity instance) {
        // ShopActivity gets a ShopPresenter. ShopActivityFragment's injector uses the differently
        // named getShopActivityPresenter.
        ShopActivity_MembersInjector.injectMPresenter(instance, getShopPresenter());
        return instance;
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
        ProductDetailActivity_MembersInjector.injectMPresenter(instance, getProductDetailPresenter());
        return instance;
    }

    private GroupProductDetailActivity injectGroupProductDetailActivity(
            GroupProductDetailActivity instance) {
        GroupProductDetailActivity_MembersInjector.injectMPresenter(
                instance, getGroupProductDetailPresenter());
        return instance;
    }

    private ApplyExchangeActivity injectApplyExchangeActivity(ApplyExchangeActivity instance) {
        ApplyExchangeActivity_MembersInjector.injectMPresenter(instance, getApplyExchangePresenter());
        return instance;
    }

    private ReturnDetailActivity injectReturnDetailActivity(ReturnDetailActivity instance) {
        ReturnDetailActivity_MembersInjector.injectMPresenter(instance, getReturnDetailPresenter());
        return instance;
    }

    private ComboDetailActivity injectComboDetailActivity(ComboDetailActivity instance) {
        ComboDetailActivity_MembersInjector.injectMPresenter(instance, getComboDetailPresenter());
        return instance;
    }

    private EvaluateDetailActivity injectEvaluateDetailActivity(EvaluateDetailActivity instance) {
        EvaluateDetailActivity_MembersInjector.injectMPresenter(instance, getEvaluateDetailPresenter());
        return instance;
    }

    private ConfirmOrderActivity injectConfirmOrderActivity(ConfirmOrderActivity instance) {
        // ConfirmOrderActivity and CartConfirmOrderActivity use two different presenter types.
        ConfirmOrderActivity_MembersInjector.injectMPresenter(instance, getConfirmOrderPresenter());
        return instance;
    }

    private CutActivity injectCutActivity(CutActivity instance) {
        CutActivity_MembersInjector.injectMPresenter(instance, getCutPresenter());
        return instance;
    }

    private ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
        ExchangeActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
        return instance;
    }

    private ChatActivity injectChatActivity(ChatActivity instance) {
        ChatActivity_MembersInjector.injectMPresenter(instance, getChatPresenter());
        return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
        OrderDetailActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
        return instance;
    }

    private IntegralMissionActivity injectIntegralMissionActivity(IntegralMissionActivity instance) {
        IntegralMissionActivity_MembersInjector.injectMPresenter(
                instance, getIntegralMissionPresenter());
        return instance;
    }

    private CommentActivity injectCommentActivity(CommentActivity instance) {
        CommentActivity_MembersInjector.injectMPresenter(instance, getCommentPresenter());
        return instance;
    }

    private CommentSuccessActivity injectCommentSuccessActivity(CommentSuccessActivity instance) {
        CommentSuccessActivity_MembersInjector.injectMPresenter(instance, getCommentSuccessPresenter());
        return instance;
    }

    private SnapUpActivity injectSnapUpActivity(SnapUpActivity instance) {
        SnapUpActivity_MembersInjector.injectMPresenter(instance, getSnapUpPresenter());
        return instance;
    }

    private GroupActivity injectGroupActivity(GroupActivity instance) {
        GroupActivity_MembersInjector.injectMPresenter(instance, getGroupPresenter());
        return instance;
    }

    private SnapProductDetailActivity injectSnapProductDetailActivity(
            SnapProductDetailActivity instance) {
        SnapProductDetailActivity_MembersInjector.injectMPresenter(
                instance, getSnapProductDetailPresenter());
        return instance;
    }

    private PaySuccessActivity injectPaySuccessActivity(PaySuccessActivity instance) {
        PaySuccessActivity_MembersInjector.injectMPresenter(instance, getPaySuccessPresenter());
        return instance;
    }

    private CutSuccessActivity injectCutSuccessActivity(CutSuccessActivity instance) {
        // CutSuccessActivity gets CutSuccessPresenter, whereas CutSuccessOrderFragment's injector
        // gets a CuttingPresenter.
        CutSuccessActivity_MembersInjector.injectMPresenter(instance, getCutSuccessPresenter());
        return instance;
    }

    private NoticeLogisticActivity injectNoticeLogisticActivity(NoticeLogisticActivity instance) {
        NoticeLogisticActivity_MembersInjector.injectMPresenter(instance, getNoticeLogisticPresenter());
        return instance;
    }

    private NoticePlatformActivity injectNoticePlatformActivity(NoticePlatformActivity instance) {
        NoticePlatformActivity_MembersInjector.injectMPresenter(instance, getNoticePlatformPresenter());
        return instance;
    }

    private NormalProblemActivity injectNormalProblemActivity(NormalProblemActivity instance) {
        NormalProblemActivity_MembersInjector.injectMPresenter(instance, getNormalProblemPresenter());
        return instance;
    }

    private SolutionActivity injectSolutionActivity(SolutionActivity instance) {
        SolutionActivity_MembersInjector.injectMPresenter(instance, getSolutionPresenter());
        return instance;
    }

    private AfterSaleAssessActivity injectAfterSaleAssessActivity(
            AfterSaleAssessActivity instance) {
        AfterSaleAssessActivity_MembersInjector.injectMPresenter(
                instance, getAfterSaleAssessPresenter());
        return instance;
    }

    private ExchangeDetailActivity injectExchangeDetailActivity(ExchangeDetailActivity instance) {
        ExchangeDetailActivity_MembersInjector.injectMPresenter(instance, getExchangeDetailPresenter());
        return instance;
    }

    private NegotiateHistoryActivity injectNegotiateHistoryActivity(
            NegotiateHistoryActivity instance) {
        NegotiateHistoryActivity_MembersInjector.injectMPresenter(
                instance, getNegotiateHistoryPresenter());
        return instance;
    }

    private ApplyRefundActivity injectApplyRefundActivity(ApplyRefundActivity instance) {
        ApplyRefundActivity_MembersInjector.injectMPresenter(instance, getApplyRefundPresenter());
        return instance;
    }

    private RefundDetailActivity injectRefundDetailActivity(RefundDetailActivity instance) {
        RefundDetailActivity_MembersInjector.injectMPresenter(instance, getRefundDetailPresenter());
        return instance;
    }

    private MapActivity injectMapActivity(MapActivity instance) {
        MapActivity_MembersInjector.injectMPresenter(instance, getMapPresenter());
        return instance;
    }

    private CartConfirmOrderActivity injectCartConfirmOrderActivity(
            CartConfirmOrderActivity instance) {
        CartConfirmOrderActivity_MembersInjector.injectMPresenter(
                instance, getCartConfirmOrderPresenter());
        return instance;
    }

    private InviteUsersActivity injectInviteUsersActivity(InviteUsersActivity instance) {
        InviteUsersActivity_MembersInjector.injectMPresenter(instance, getInviteUsersPresenter());
        return instance;
    }

    private TopupSuccessActivity injectTopupSuccessActivity(TopupSuccessActivity instance) {
        TopupSuccessActivity_MembersInjector.injectMPresenter(instance, getTopupSuccessPresenter());
        return instance;
    }

    private CutProductDetailActivity injectCutProductDetailActivity(
            CutProductDetailActivity instance) {
        CutProductDetailActivity_MembersInjector.injectMPresenter(
                instance, getCutProductDetailPresenter());
        return instance;
    }

    private OrderSearchActivity injectOrderSearchActivity(OrderSearchActivity instance) {
        // OrderSearchActivity is given a SearchPresenter, the same type SearchActivity receives,
        // not an order-specific presenter.
        OrderSearchActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
        return instance;
    }

    private BulletinActivity injectBulletinActivity(BulletinActivity instance) {
        BulletinActivity_MembersInjector.injectMPresenter(instance, getBulletinPresenter());
        return instance;
    }

    private GoNewActivity injectGoNewActivity(GoNewActivity instance) {
        GoNewActivity_MembersInjector.injectMPresenter(instance, getGoNewPresenter());
        return instance;
    }

    private BecomeManagerActivity injectBecomeManagerActivity(BecomeManagerActivity instance) {
        BecomeManagerActivity_MembersInjector.injectMPresenter(instance, getBecomeManagerPresenter());
        return instance;
    }

    private ManagerWalletActivity injectManagerWalletActivity(ManagerWalletActivity instance) {
        ManagerWalletActivity_MembersInjector.injectMPresenter(instance, getManagerWalletPresenter());
        return instance;
    }

    private ManagerBankCardActivity injectManagerBankCardActivity(
            ManagerBankCardActivity instance) {
        ManagerBankCardActivity_MembersInjector.injectMPresenter(instance, getManagerBankCardPresenter());
        return instance;
    }

    private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
        AddBankCardActivity_MembersInjector.injectMPresenter(instance, getAddBankCardPresenter());
        return instance;
    }

    private ChoseBankActivity injectChoseBankActivity(ChoseBankActivity instance) {
        ChoseBankActivity_MembersInjector.injectMPresenter(instance, getChoseBankPresenter());
        return instance;
    }

    private RecommendMerchantActivity injectRecommendMerchantActivity(
            RecommendMerchantActivity instance) {
        RecommendMerchantActivity_MembersInjector.injectMPresenter(
                instance, getRecommendMerchantPresenter());
        return instance;
    }

    private RecommendProductActivity injectRecommendProductActivity(
            RecommendProductActivity instance) {
        RecommendProductActivity_MembersInjector.injectMPresenter(
                instance, getRecommendProductPresenter());
        return instance;
    }

    private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
        MyWalletActivity_MembersInjector.injectMPresenter(instance, getMyWalletPresenter());
        return instance;
    }

    private VirtualChannelActivity injectVirtualChannelActivity(VirtualChannelActivity instance) {
        // VirtualChannelActivity is given a GoNewPresenter, one of three screens that take this
        // type.
        VirtualChannelActivity_MembersInjector.injectMPresenter(instance, getGoNewPresenter());
        return instance;
    }

    private WalletDetailActivity injectWalletDetailActivity(WalletDetailActivity instance) {
        // WalletDetailActivity is given an IntegralDetailPresenter, the same type as
        // IntegralDetailActivity.
        WalletDetailActivity_MembersInjector.injectMPresenter(instance, getIntegralDetailPresenter());
        return instance;
    }

    private SameProductsActivity injectSameProductsActivity(SameProductsActivity instance) {
        // SameProductsActivity is given a GoNewPresenter too.
        SameProductsActivity_MembersInjector.injectMPresenter(instance, getGoNewPresenter());
        return instance;
    }

    private RecommendHistoryActivity injectRecommendHistoryActivity(
            RecommendHistoryActivity instance) {
        RecommendHistoryActivity_MembersInjector.injectMPresenter(
                instance, getRecommendHistoryPresenter());
        return instance;
    }

    private ManagerBilActivity injectManagerBilActivity(ManagerBilActivity instance) {
        ManagerBilActivity_MembersInjector.injectMPresenter(instance, getManagerBilPresenter());
        return instance;
    }

    private ManagerWithdrawalActivity injectManagerWithdrawalActivity(
            ManagerWithdrawalActivity instance) {
        ManagerWithdrawalActivity_MembersInjector.injectMPresenter(
                instance, getManagerWithdrawalPresenter());
        return instance;
    }

    private WithdrawalHistoryActivity injectWithdrawalHistoryActivity(
            WithdrawalHistoryActivity instance) {
        WithdrawalHistoryActivity_MembersInjector.injectMPresenter(
                instance, getWithdrawalHistoryPresenter());
        return instance;
    }

    private ApplyForManagerActivity injectApplyForManagerActivity(ApplyForManagerActivity instance) {
        ApplyForManagerActivity_MembersInjector.injectMPresenter(
                instance, getApplyForManagerPresenter());
        return instance;
    }

    private FillManagerActivity injectFillManagerActivity(FillManagerActivity instance) {
        FillManagerActivity_MembersInjector.injectMPresenter(instance, getFillManagerPresenter());
        return instance;
    }

    private WithdrawalDetailsActivity injectWithdrawalDetailsActivity(
            WithdrawalDetailsActivity instance) {
        WithdrawalDetailsActivity_MembersInjector.injectMPresenter(
                instance, getWithdrawalDetailsPresenter());
        return instance;
    }

    private ManagerSettingActivity injectManagerSettingActivity(ManagerSettingActivity instance) {
        ManagerSettingActivity_MembersInjector.injectMPresenter(
                instance, getManagerSettingPresenter());
        return instance;
    }

    private ManagerExitActivity injectManagerExitActivity(ManagerExitActivity instance) {
        ManagerExitActivity_MembersInjector.injectMPresenter(instance, getManagerExitPresenter());
        return instance;
    }

    private WebActivity injectWebActivity(WebActivity instance) {
        WebActivity_MembersInjector.injectMPresenter(instance, getWebPresenter());
        return instance;
    }

    private VipTopUpActivity injectVipTopUpActivity(VipTopUpActivity instance) {
        VipTopUpActivity_MembersInjector.injectMPresenter(instance, getVipTopUpPresenter());
        return instance;
    }

    private MemberIntroductionActivity injectMemberIntroductionActivity(
            MemberIntroductionActivity instance) {
        MemberIntroductionActivity_MembersInjector.injectMPresenter(
                instance, getMemberIntroductionPresenter());
        return instance;
    }

    private MembershipIntroductionActivity injectMembershipIntroductionActivity(
            MembershipIntroductionActivity instance) {
        MembershipIntroductionActivity_MembersInjector.injectMPresenter(
                instance, getMembershipIntroductionPresenter());
        return instance;
    }

    private ManagerIntroductionActivity injectManagerIntroductionActivity(
            ManagerIntroductionActivity instance) {
        ManagerIntroductionActivity_MembersInjector.injectMPresenter(
                instance, getManagerIntroductionPresenter());
        return instance;
    }

    private InviteIntroductionActivity injectInviteIntroductionActivity(
            InviteIntroductionActivity instance) {
        InviteIntroductionActivity_MembersInjector.injectMPresenter(
                instance, getInviteIntroductionPresenter());
        return instance;
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
        MessageActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
        return instance;
    }

    private ExchangeCouponActivity injectExchangeCouponActivity(ExchangeCouponActivity instance) {
        ExchangeCouponActivity_MembersInjector.injectMPresenter(
                instance, getExchangeCouponPresenter());
        return instance;
    }

    private ManagerContactActivity injectManagerContactActivity(ManagerContactActivity instance) {
        ManagerContactActivity_MembersInjector.injectMPresenter(
                instance, getManagerContactPresenter());
        return instance;
    }

    private ZoneOfOriginActivity injectZoneOfOriginActivity(ZoneOfOriginActivity instance) {
        ZoneOfOriginActivity_MembersInjector.injectMPresenter(instance, getZoneOfOriginPresenter());
        return instance;
    }

    private ManagerInviteUsersActivity injectManagerInviteUsersActivity(
            ManagerInviteUsersActivity instance) {
        ManagerInviteUsersActivity_MembersInjector.injectMPresenter(
                instance, getManagerInviteUsersPresenter());
        return instance;
    }

    private QrcodeActivity injectQrcodeActivity(QrcodeActivity instance) {
        QrcodeActivity_MembersInjector.injectMPresenter(instance, getQrcodePresenter());
        return instance;
    }

    private ManagerInviteTeamActivity injectManagerInviteTeamActivity(
            ManagerInviteTeamActivity instance) {
        ManagerInviteTeamActivity_MembersInjector.injectMPresenter(
                instance, getManagerInviteTeamPresenter());
        return instance;
    }

    private VipTopUp2Activity injectVipTopUp2Activity(VipTopUp2Activity instance) {
        // VipTopUp2Activity is given a VipTopUpPresenter; there is no separate factory for the
        // second variant.
        VipTopUp2Activity_MembersInjector.injectMPresenter(instance, getVipTopUpPresenter());
        return instance;
    }

    private PostReleaseActivity injectPostReleaseActivity(PostReleaseActivity instance) {
        PostReleaseActivity_MembersInjector.injectMPresenter(instance, getPostReleasePresenter());
        return instance;
    }

    private ApplySupplyChainActivity injectApplySupplyChainActivity(ApplySupplyChainActivity instance) {
        ApplySupplyChainActivity_MembersInjector.injectMPresenter(
                instance, getApplySupplyChainPresenter());
        return instance;
    }

    private ComplaintsActivity injectComplaintsActivity(ComplaintsActivity instance) {
        ComplaintsActivity_MembersInjector.injectMPresenter(instance, getComplaintsPresenter());
        return instance;
    }

    private SiteMapActivity injectSiteMapActivity(SiteMapActivity instance) {
        SiteMapActivity_MembersInjector.injectMPresenter(instance, getSiteMapPresenter());
        return instance;
    }

    private MyReleasePostActivity injectMyReleasePostActivity(MyReleasePostActivity instance) {
        MyReleasePostActivity_MembersInjector.injectMPresenter(instance, getMyReleasePostPresenter());
        return instance;
    }

    private DirectionsUseActivity injectDirectionsUseActivity(DirectionsUseActivity instance) {
        DirectionsUseActivity_MembersInjector.injectMPresenter(instance, getDirectionsUsePresenter());
        return instance;
    }

    private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
        NoticeListActivity_MembersInjector.injectMPresenter(instance, getNoticeListPresenter());
        return instance;
    }

    private MutualHelpActivity injectMutualHelpActivity(MutualHelpActivity instance) {
        MutualHelpActivity_MembersInjector.injectMPresenter(instance, getMutualHelpPresenter());
        return instance;
    }

    private MutualHelpDetailActivity injectMutualHelpDetailActivity(
            MutualHelpDetailActivity instance) {
        MutualHelpDetailActivity_MembersInjector.injectMPresenter(
                instance, getMutualHelpDetailPresenter());
        return instance;
    }

    private AllCommentsActivity injectAllCommentsActivity(AllCommentsActivity instance) {
        AllCommentsActivity_MembersInjector.injectMPresenter(instance, getAllCommentsPresenter());
        return instance;
    }

    private AllReplyActivity injectAllReplyActivity(AllReplyActivity instance) {
        AllReplyActivity_MembersInjector.injectMPresenter(instance, getAllReplyPresenter());
        return instance;
    }

    private PostCommentsActivity injectPostCommentsActivity(PostCommentsActivity instance) {
        PostCommentsActivity_MembersInjector.injectMPresenter(instance, getPostCommentsPresenter());
        return instance;
    }

    private PostReplyActivity injectPostReplyActivity(PostReplyActivity instance) {
        PostReplyActivity_MembersInjector.injectMPresenter(instance, getPostReplyPresenter());
        return instance;
    }

    private MyWallet2Activity injectMyWallet2Activity(MyWallet2Activity instance) {
        // MyWallet2Activity is given a ManagerWalletPresenter, the same type as
        // ManagerWalletActivity, not the MyWalletPresenter used by MyWalletActivity.
        MyWallet2Activity_MembersInjector.injectMPresenter(instance, getManagerWalletPresenter());
        return instance;
    }

    private EnterpriseApplyEntryActivity injectEnterpriseApplyEntryActivity(
            EnterpriseApplyEntryActivity instance) {
        // The enterprise entry screen takes ApplyEntryPresenter, shared in type with the
        // individual entry screen below.
        EnterpriseApplyEntryActivity_MembersInjector.injectMPresenter(
                instance, getApplyEntryPresenter());
        return instance;
    }

    private IndividualApplyEntryActivity injectIndividualApplyEntryActivity(
            IndividualApplyEntryActivity instance) {
        // The individual entry screen takes ApplyEntryPresenter as well, a separate instance.
        IndividualApplyEntryActivity_MembersInjector.injectMPresenter(
                instance, getApplyEntryPresenter());
        return instance;
    }

    private ApplyOpenShopActivity injectApplyOpenShopActivity(ApplyOpenShopActivity instance) {
        // ApplyOpenShopActivity is given an AboutUsPresenter, the same type AboutUsActivity
        // receives.
        ApplyOpenShopActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
        return instance;
    }

    private WalletCertificationActivity injectWalletCertificationActivity(
            WalletCertificationActivity instance) {
        WalletCertificationActivity_MembersInjector.injectMPresenter(
                instance, getWalletCertificationPresenter());
        return instance;
    }

    private CreditApplicationActivity injectCreditApplicationActivity(
            CreditApplicationActivity instance) {
        CreditApplicationActivity_MembersInjector.injectMPresenter(
                instance, getCreditApplicationPresenter());
        return instance;
    }

    private ApplyCreditActivity injectApplyCreditActivity(ApplyCreditActivity instance) {
        // ApplyCreditActivity is given a CreditApplicationPresenter, one of three screens using
        // that type.
        ApplyCreditActivity_MembersInjector.injectMPresenter(instance, getCreditApplicationPresenter());
        return instance;
    }

    private MyBillActivity injectMyBillActivity(MyBillActivity instance) {
        // MyBillActivity is also given a CreditApplicationPresenter.
        MyBillActivity_MembersInjector.injectMPresenter(instance, getCreditApplicationPresenter());
        return instance;
    }

    private SinceLiftListActivity injectSinceLiftListActivity(SinceLiftListActivity instance) {
        SinceLiftListActivity_MembersInjector.injectMPresenter(instance, getSinceLiftListPresenter());
        return instance;
    }

    private WithdrawalAccountSetActivity injectWithdrawalAccountSetActivity(
            WithdrawalAccountSetActivity instance) {
        WithdrawalAccountSetActivity_MembersInjector.injectMPresenter(
                instance, getWithdrawalAccountSetPresenter());
        return instance;
    }

    private ManagerTopUpActivity injectManagerTopUpActivity(ManagerTopUpActivity instance) {
        ManagerTopUpActivity_MembersInjector.injectMPresenter(instance, getManagerTopUpPresenter());
        return instance;
    }

    private TransferActivity injectTransferActivity(TransferActivity instance) {
        TransferActivity_MembersInjector.injectMPresenter(instance, getTransferPresenter());
        return instance;
    }

    private MyPointActivity injectMyPointActivity(MyPointActivity instance) {
        // MyPointActivity is given a MyWalletPresenter, the same type as MyWalletActivity.
        MyPointActivity_MembersInjector.injectMPresenter(instance, getMyWalletPresenter());
        return instance;
    }

    private BalanceTransferActivity injectBalanceTransferActivity(
            BalanceTransferActivity instance) {
        // BalanceTransferActivity is given a TransferPresenter, the same type as TransferActivity.
        BalanceTransferActivity_MembersInjector.injectMPresenter(instance, getTransferPresenter());
        return instance;
    }

    /**
     * Fragment injectors work exactly like the activity ones: build a presenter, pass it through
     * the fragment's MembersInjector, and return the fragment.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
        return instance;
    }

    private SortFragment injectSortFragment(SortFragment instance) {
        SortFragment_MembersInjector.injectMPresenter(instance, getSortPresenter());
        return instance;
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
        // MessageFragment receives a MessagePresenter built by the same factory MessageActivity
        // uses, but as a separate object.
        MessageFragment_MembersInjector.injectMPresenter(instance, getMessagePresenter());
        return instance;
    }

    private CartFragment injectCartFragment(CartFragment instance) {
        CartFragment_MembersInjector.injectMPresenter(instance, getCartPresenter());
        return instance;
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
        return instance;
    }

    private HomeSortFragment injectHomeSortFragment(HomeSortFragment instance) {
        HomeSortFragment_MembersInjector.injectMPresenter(instance, getHomeSortPresenter());
        return instance;
    }

    private UnpaidOrderFragment injectUnpaidOrderFragment(UnpaidOrderFragment instance) {
        UnpaidOrderFragment_MembersInjector.injectMPresenter(instance, getUnpaidOrderPresenter());
        return instance;
    }

    private UnshareOrderFragment injectUnshareOrderFragment(UnshareOrderFragment instance) {
        UnshareOrderFragment_MembersInjector.injectMPresenter(instance, getUnshareOrderPresenter());
        return instance;
    }

    private UnreceiveOrderFragment injectUnreceiveOrderFragment(UnreceiveOrderFragment instance) {
        UnreceiveOrderFragment_MembersInjector.injectMPresenter(instance, getUnreceiveOrderPresenter());
        return instance;
    }

    private UnassessOrderFragment injectUnassessOrderFragment(UnassessOrderFragment instance) {
        UnassessOrderFragment_MembersInjector.injectMPresenter(instance, getUnassessOrderPresenter());
        return instance;
    }

    private AllOrderFragment injectAllOrderFragment(AllOrderFragment instance) {
        AllOrderFragment_MembersInjector.injectMPresenter(instance, getAllOrderPresenter());
        return instance;
    }

    private ShopHomeFragmnet injectShopHomeFragmnet(ShopHomeFragmnet instance) {
        ShopHomeFragmnet_MembersInjector.injectMPresenter(instance, getShopHomePresenter());
        return instance;
    }

    private ShopGoodsFragment injectShopGoodsFragment(ShopGoodsFragment instance) {
        ShopGoodsFragment_MembersInjector.injectMPresenter(instance, getShopGoodsPresenter());
        return instance;
    }

    private ShopActivityFragment injectShopActivityFragment(ShopActivityFragment instance) {
        ShopActivityFragment_MembersInjector.injectMPresenter(instance, getShopActivityPresenter());
        return instance;
    }

    private CuttingOrderFragment injectCuttingOrderFragment(CuttingOrderFragment instance) {
        CuttingOrderFragment_MembersInjector.injectMPresenter(instance, getCuttingPresenter());
        return instance;
    }

    private CutSuccessOrderFragment injectCutSuccessOrderFragment(
            CutSuccessOrderFragment instance) {
        // CutSuccessOrderFragment is given a CuttingPresenter, the same type as
        // CuttingOrderFragment.
        CutSuccessOrderFragment_MembersInjector.injectMPresenter(instance, getCuttingPresenter());
        return instance;
    }

    private CutCancelOrderFragment injectCutCancelOrderFragment(CutCancelOrderFragment instance) {
        // CutCancelOrderFragment is given an AllOrderPresenter, the same type as AllOrderFragment.
        CutCancelOrderFragment_MembersInjector.injectMPresenter(instance, getAllOrderPresenter());
        return instance;
    }

    private HomeTableFragment injectHomeTableFragment(HomeTableFragment instance) {
        HomeTableFragment_MembersInjector.injectMPresenter(instance, getHomeTablePresenter());
        return instance;
    }

    private GoodsOriginListFragment injectGoodsOriginListFragment(GoodsOriginListFragment instance) {
        GoodsOriginListFragment_MembersInjector.injectMPresenter(
                instance, getGoodsOriginListPresenter());
        return instance;
    }

    private PostFragment injectPostFragment(PostFragment instance) {
        PostFragment_MembersInjector.injectMPresenter(instance, getPostPresenter());
        return instance;
    }

    /**
     * BillboardListFragment is the last injector. It is the only billboard-related class that
     * receives a presenter.
     */
    private BillboardListFragment injectBillboardListFragment(BillboardListFragment instance) {
        BillboardListFragment_MembersInjector.injectMPresenter(instance, getBillboardListPresenter());
        return instance;
    }

    /**
     * Collects the one required dependency before a component exists. It is obtained only through
     * DaggerViewComponent.builder(), because its constructor is private. A Builder can be reused:
     * each build call makes a new component from whatever appComponent is set at that moment.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called, and build checks it before constructing
         * anything.
         */
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private Builder() {
        }

        /**
         * Returns the ViewComponent interface type, so callers see only the inject overloads. It
         * fails at once when no AppComponent was supplied, instead of letting the first injection
         * fail on a null field when a factory calls httpApi().
         */
        public ViewComponent build() {
            // Null here can only mean appComponent(...) was never called, because that setter
            // rejects null itself.
            if(appComponent ==  null) {
                // The message uses the canonical class name. AppComponent needs no import here, so
                // it reads "cn.garberio.yimancang.di.component.AppComponent must be set".
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each call constructs a new component. Components built earlier from this Builder
            // keep the reference they copied.
            return new DaggerViewComponent(this);
        }

        /**
         * Must be called before build. It returns this so the calls can chain, as in
         * builder().appComponent(component).build().
         */
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws a NullPointerException for a null argument, so null is never
            // stored here. That leaves build's check to catch only the case where this setter was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
