/*
 * Wires presenters into activities and fragments: most public inject overloads forward to a
 * private helper, which builds a new presenter around the HTTP API exposed by the supplied
 * AppComponent and hands it to that screen's members injector. The only state is the AppComponent
 * reference, copied from the Builder once during construction; build refuses to run until
 * appComponent(...) has received a non-null value, so every presenter factory can call
 * appComponent.httpApi() without checking the component itself. Nothing is cached, so each
 * injection creates a fresh presenter, and a null return from httpApi() throws
 * NullPointerException before the target is touched. Some overloads have empty bodies, and several
 * screens share one presenter class.
 */
package cn.garberio.zcyj.di.component;

import cn.garberio.zcyj.ui.activity.AccountSettingActivity;
import cn.garberio.zcyj.ui.activity.AccountSettingActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddAttrsActivity;
import cn.garberio.zcyj.ui.activity.AddAttrsActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddBankCardActivity;
import cn.garberio.zcyj.ui.activity.AddBankCardActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddBrandsActivity;
import cn.garberio.zcyj.ui.activity.AddBrandsActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddCouponActivity;
import cn.garberio.zcyj.ui.activity.AddCouponActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddPosterActivity;
import cn.garberio.zcyj.ui.activity.AddPosterActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddSinceLiftActivity;
import cn.garberio.zcyj.ui.activity.AddSinceLiftActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddSnapActivity;
import cn.garberio.zcyj.ui.activity.AddSnapActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddTagsActivity;
import cn.garberio.zcyj.ui.activity.AddTagsActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AddWindowActivity;
import cn.garberio.zcyj.ui.activity.AddWindowActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.AppLauncherActivity;
import cn.garberio.zcyj.ui.activity.BrandsListBusinessActivity;
import cn.garberio.zcyj.ui.activity.BrandsListBusinessActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.BusinessQualificationActivity;
import cn.garberio.zcyj.ui.activity.BusinessQualificationActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ChangePhoneActivity;
import cn.garberio.zcyj.ui.activity.ChangePhoneActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ChangePwdActivity;
import cn.garberio.zcyj.ui.activity.ChangePwdActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ChannelWithdrawalActivity;
import cn.garberio.zcyj.ui.activity.ChannelWithdrawalActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ChatActivity;
import cn.garberio.zcyj.ui.activity.ChatActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ChoseProductActivity;
import cn.garberio.zcyj.ui.activity.ChoseProductActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.DayTurnoverActivity;
import cn.garberio.zcyj.ui.activity.DayTurnoverActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EditPosterActivity;
import cn.garberio.zcyj.ui.activity.EditPosterActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EditPriceHistoryActivity;
import cn.garberio.zcyj.ui.activity.EditPriceHistoryActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EditProductActivity;
import cn.garberio.zcyj.ui.activity.EditProductActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EditShopAddressActivity;
import cn.garberio.zcyj.ui.activity.EditShopAddressActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EditShopNameActivity;
import cn.garberio.zcyj.ui.activity.EditShopNameActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EditWindowActivity;
import cn.garberio.zcyj.ui.activity.EditWindowActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EnterpriseRegisterActivity;
import cn.garberio.zcyj.ui.activity.EnterpriseRegisterActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.EnterpriseReviewActivity;
import cn.garberio.zcyj.ui.activity.EnterpriseReviewActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.FeedBackActivity;
import cn.garberio.zcyj.ui.activity.FeedBackActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.FinancialSettlementActivity;
import cn.garberio.zcyj.ui.activity.FinancialSettlementActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.FinancialTradeDetailActivity;
import cn.garberio.zcyj.ui.activity.FinancialTradeDetailActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.FinancialWaterActivity;
import cn.garberio.zcyj.ui.activity.FinancialWaterActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ForgetPwdActivity;
import cn.garberio.zcyj.ui.activity.ForgetPwdActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.GraphicDescriptionActivity;
import cn.garberio.zcyj.ui.activity.GraphicDescriptionActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.GuideActivity;
import cn.garberio.zcyj.ui.activity.HistoryBillActivity;
import cn.garberio.zcyj.ui.activity.HistoryBillActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.InventoryManageActivity;
import cn.garberio.zcyj.ui.activity.InventoryManageActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.LimitSnapActivity;
import cn.garberio.zcyj.ui.activity.LimitSnapActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.LoginActivity;
import cn.garberio.zcyj.ui.activity.LoginActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.LogisticDetailActivity;
import cn.garberio.zcyj.ui.activity.LogisticDetailActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.LogisticSettingActivity;
import cn.garberio.zcyj.ui.activity.LogisticSettingActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MapPickUpActivity;
import cn.garberio.zcyj.ui.activity.MapPickUpActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MarketingManageActivity;
import cn.garberio.zcyj.ui.activity.MarketingManageActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MemberManageActivity;
import cn.garberio.zcyj.ui.activity.MemberManageActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MerchantMainActivity;
import cn.garberio.zcyj.ui.activity.MerchantMainActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MineIntegralActivity;
import cn.garberio.zcyj.ui.activity.MineIntegralActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MineWalletActivity;
import cn.garberio.zcyj.ui.activity.MineWalletActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.MyBankCardActivity;
import cn.garberio.zcyj.ui.activity.MyBankCardActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.OperateAnalysisActivity;
import cn.garberio.zcyj.ui.activity.OperateAnalysisActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.OrderDetailActivity;
import cn.garberio.zcyj.ui.activity.OrderDetailActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.PropertyCostActivity;
import cn.garberio.zcyj.ui.activity.PropertyCostActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.Qrcode2Activity;
import cn.garberio.zcyj.ui.activity.Qrcode2Activity_MembersInjector;
import cn.garberio.zcyj.ui.activity.RefundDetailActivity;
import cn.garberio.zcyj.ui.activity.RefundDetailActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.RegisterActivity;
import cn.garberio.zcyj.ui.activity.RegisterActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity;
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.SKUManagerActivity;
import cn.garberio.zcyj.ui.activity.SKUManagerActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopCouponActivity;
import cn.garberio.zcyj.ui.activity.ShopCouponActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopDecorationActivity;
import cn.garberio.zcyj.ui.activity.ShopDecorationActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopGuaranteeActivity;
import cn.garberio.zcyj.ui.activity.ShopGuaranteeActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopPosterActivity;
import cn.garberio.zcyj.ui.activity.ShopPosterActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopSettingActivity;
import cn.garberio.zcyj.ui.activity.ShopSettingActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopTurnoverActivity;
import cn.garberio.zcyj.ui.activity.ShopTurnoverActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.ShopWindowActivity;
import cn.garberio.zcyj.ui.activity.ShopWindowActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.SinceLiftListBusinessActivity;
import cn.garberio.zcyj.ui.activity.SinceLiftListBusinessActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.SnapDetailActivity;
import cn.garberio.zcyj.ui.activity.SnapDetailActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.SnapHistoryActivity;
import cn.garberio.zcyj.ui.activity.SnapHistoryActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.SupplierWalletActivity;
import cn.garberio.zcyj.ui.activity.SupplierWalletActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.TagsListBusinessActivity;
import cn.garberio.zcyj.ui.activity.TagsListBusinessActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.WebBusinessActivity;
import cn.garberio.zcyj.ui.activity.WebBusinessActivity_MembersInjector;
import cn.garberio.zcyj.ui.activity.WithDrawDetailActivity;
import cn.garberio.zcyj.ui.activity.WithDrawDetailActivity_MembersInjector;
import cn.garberio.zcyj.ui.fragment.AllOrderFragment;
import cn.garberio.zcyj.ui.fragment.AllOrderFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.AuditedFragment;
import cn.garberio.zcyj.ui.fragment.AuditedFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.CanceledOrderFragment;
import cn.garberio.zcyj.ui.fragment.CanceledOrderFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.EvaluationMangeFragment;
import cn.garberio.zcyj.ui.fragment.EvaluationMangeFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.ExchangeManageFragment;
import cn.garberio.zcyj.ui.fragment.FinishedOrderFragment;
import cn.garberio.zcyj.ui.fragment.FinishedOrderFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.Guide1Fragment;
import cn.garberio.zcyj.ui.fragment.Guide2Fragment;
import cn.garberio.zcyj.ui.fragment.Guide3Fragment;
import cn.garberio.zcyj.ui.fragment.MessageFragment;
import cn.garberio.zcyj.ui.fragment.MessageFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.MineBusinessFragment;
import cn.garberio.zcyj.ui.fragment.MineBusinessFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.OperateFragment;
import cn.garberio.zcyj.ui.fragment.OperateFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.OrderFragment;
import cn.garberio.zcyj.ui.fragment.OrderManageFragment;
import cn.garberio.zcyj.ui.fragment.ProductBaseInfoFragment;
import cn.garberio.zcyj.ui.fragment.ProductBaseInfoFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.ProductComboFragment;
import cn.garberio.zcyj.ui.fragment.ProductComboFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.ProductFragment;
import cn.garberio.zcyj.ui.fragment.ProductFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.ProductSkuFragment;
import cn.garberio.zcyj.ui.fragment.ProductSkuFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.ToAuditFragment;
import cn.garberio.zcyj.ui.fragment.ToAuditFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.UnDeliverOrderFragment;
import cn.garberio.zcyj.ui.fragment.UnDeliverOrderFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.UnPaidOrderFragment;
import cn.garberio.zcyj.ui.fragment.UnPaidOrderFragment_MembersInjector;
import cn.garberio.zcyj.ui.fragment.UnReceiveOrderFragment;
import cn.garberio.zcyj.ui.fragment.UnReceiveOrderFragment_MembersInjector;
import cn.garberio.zcyj.ui.presenter.AccountSettingPresenter;
import cn.garberio.zcyj.ui.presenter.AddCouponPresenter;
import cn.garberio.zcyj.ui.presenter.AddPosterPresenter;
import cn.garberio.zcyj.ui.presenter.AddSinceLiftPresenter;
import cn.garberio.zcyj.ui.presenter.AddSnapPresenter;
import cn.garberio.zcyj.ui.presenter.AddWindowPresenter;
import cn.garberio.zcyj.ui.presenter.AllOrderPresenter;
import cn.garberio.zcyj.ui.presenter.AttrBusinessPresenter;
import cn.garberio.zcyj.ui.presenter.AuditedPresenter;
import cn.garberio.zcyj.ui.presenter.BrandsListBusinessPresenter;
import cn.garberio.zcyj.ui.presenter.BusinessQualificationPresenter;
import cn.garberio.zcyj.ui.presenter.CanceledOrderPresenter;
import cn.garberio.zcyj.ui.presenter.ChangePhonePresenter;
import cn.garberio.zcyj.ui.presenter.ChangePwdPresenter;
import cn.garberio.zcyj.ui.presenter.ChannelWithdrawalPresenter;
import cn.garberio.zcyj.ui.presenter.ChatPresenter;
import cn.garberio.zcyj.ui.presenter.ChoseProductPresenter;
import cn.garberio.zcyj.ui.presenter.DayTurnoverPresenter;
import cn.garberio.zcyj.ui.presenter.EditPosterPresenter;
import cn.garberio.zcyj.ui.presenter.EditPriceHistoryPresenter;
import cn.garberio.zcyj.ui.presenter.EditProductPresenter;
import cn.garberio.zcyj.ui.presenter.EditShopAddressPresenter;
import cn.garberio.zcyj.ui.presenter.EditShopNamePresenter;
import cn.garberio.zcyj.ui.presenter.EditWindowPresenter;
import cn.garberio.zcyj.ui.presenter.EnterpriseRegisterPresenter;
import cn.garberio.zcyj.ui.presenter.EnterpriseReviewPresenter;
import cn.garberio.zcyj.ui.presenter.EvaluationMangePresenter;
import cn.garberio.zcyj.ui.presenter.FeedBackActivityPresenter;
import cn.garberio.zcyj.ui.presenter.FinancialSettlementPresenter;
import cn.garberio.zcyj.ui.presenter.FinancialTradeDetailPresenter;
import cn.garberio.zcyj.ui.presenter.FinancialWaterPresenter;
import cn.garberio.zcyj.ui.presenter.FinishedOrderPresenter;
import cn.garberio.zcyj.ui.presenter.ForgetPwdPresenter;
import cn.garberio.zcyj.ui.presenter.GraphicDescriptionPresenter;
import cn.garberio.zcyj.ui.presenter.HistoryBillPresenter;
import cn.garberio.zcyj.ui.presenter.InventoryManagePresenter;
import cn.garberio.zcyj.ui.presenter.LimitSnapPresenter;
import cn.garberio.zcyj.ui.presenter.LoginPresenter;
import cn.garberio.zcyj.ui.presenter.LogisticDetailPresenter;
import cn.garberio.zcyj.ui.presenter.LogisticSettingPresenter;
import cn.garberio.zcyj.ui.presenter.MainPresenter;
import cn.garberio.zcyj.ui.presenter.MarketingManagePresenter;
import cn.garberio.zcyj.ui.presenter.MemberManagePresenter;
import cn.garberio.zcyj.ui.presenter.MessagePresenter;
import cn.garberio.zcyj.ui.presenter.MinePresenter;
import cn.garberio.zcyj.ui.presenter.MineWalletPresenter;
import cn.garberio.zcyj.ui.presenter.MyBankCardPresenter;
import cn.garberio.zcyj.ui.presenter.OperateAnalysisPresenter;
import cn.garberio.zcyj.ui.presenter.OperatePresenter;
import cn.garberio.zcyj.ui.presenter.OrderDetailPresenter;
import cn.garberio.zcyj.ui.presenter.ProductBaseInfoPresenter;
import cn.garberio.zcyj.ui.presenter.ProductComboPresenter;
import cn.garberio.zcyj.ui.presenter.ProductPresenter;
import cn.garberio.zcyj.ui.presenter.ProductSkuPresenter;
import cn.garberio.zcyj.ui.presenter.PropertyCostPresenter;
import cn.garberio.zcyj.ui.presenter.Qrcode2Presenter;
import cn.garberio.zcyj.ui.presenter.RefundDetailPresenter;
import cn.garberio.zcyj.ui.presenter.RegisterPresenter;
import cn.garberio.zcyj.ui.presenter.ReleaseGoodsPresenter;
import cn.garberio.zcyj.ui.presenter.ShopCouponPresenter;
import cn.garberio.zcyj.ui.presenter.ShopDecorationPresenter;
import cn.garberio.zcyj.ui.presenter.ShopGuaranteePresenter;
import cn.garberio.zcyj.ui.presenter.ShopPosterPresenter;
import cn.garberio.zcyj.ui.presenter.ShopSettingPresenter;
import cn.garberio.zcyj.ui.presenter.ShopTurnoverPresenter;
import cn.garberio.zcyj.ui.presenter.ShopWindowPresenter;
import cn.garberio.zcyj.ui.presenter.SinceLiftListBusinessPresenter;
import cn.garberio.zcyj.ui.presenter.SnapDetailPresenter;
import cn.garberio.zcyj.ui.presenter.SnapHistoryPresenter;
import cn.garberio.zcyj.ui.presenter.SupplierWalletPresenter;
import cn.garberio.zcyj.ui.presenter.TagsListBusinessPresenter;
import cn.garberio.zcyj.ui.presenter.ToAuditFragmentPresenter;
import cn.garberio.zcyj.ui.presenter.UnDeliverOrderPresenter;
import cn.garberio.zcyj.ui.presenter.UnPaidOrderPresenter;
import cn.garberio.zcyj.ui.presenter.UnReceiveOrderPresenter;
import cn.garberio.zcyj.ui.presenter.WebBusinessPresenter;
import cn.garberio.zcyj.ui.presenter.WithDrawDetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Set once by initialize from the Builder and never reassigned afterwards; build guarantees it
   * is non-null, which every presenter factory below relies on when it calls httpApi().
   */
  private AppComponent appComponent;

  /**
   * Private so that Builder.build is the only way to create a component, which means build's null
   * check always runs before any instance exists.
   */
  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating a component: call appComponent(...) on the returned Builder, then
   * build(). Each call returns a new Builder, so two builders never share a configured
   * AppComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new MainPresenter around appComponent.httpApi(); injectMerchantMainActivity is its
   * only caller. Preconditions.checkNotNull turns a null API into a NullPointerException carrying
   * the quoted message, so a misbehaving AppComponent fails here rather than later inside the
   * presenter.
   */
  @SuppressWarnings("unchecked")
  private MainPresenter getMainPresenter() {
    // Nothing is stored, so two inject calls on two MerchantMainActivity objects receive two
    // distinct MainPresenter objects.
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Login screen's presenter. Like every factory here it asks the AppComponent for the API at call
   * time, so the API is fetched when LoginActivity is injected, not when the component is built.
   */
  @SuppressWarnings("unchecked")
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectForgetPwdActivity only. The checkNotNull message speaks of a component method
   * because the checked value is the return of the AppComponent's httpApi(), not anything this
   * factory computes.
   */
  @SuppressWarnings("unchecked")
  private ForgetPwdPresenter getForgetPwdPresenter() {
    return new ForgetPwdPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used solely for RegisterActivity; getEnterpriseRegisterPresenter below is a separate factory,
   * so the two registration screens always get different presenter classes.
   */
  @SuppressWarnings("unchecked")
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves EnterpriseRegisterActivity. The result is not kept anywhere in this component, so the
   * activity's injected member is the only reference handed out.
   */
  @SuppressWarnings("unchecked")
  private EnterpriseRegisterPresenter getEnterpriseRegisterPresenter() {
    return new EnterpriseRegisterPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for EnterpriseReviewActivity from the same httpApi() source as all other
   * factories; if EnterpriseReviewPresenter's constructor signature changes, this call must change
   * with it.
   */
  @SuppressWarnings("unchecked")
  private EnterpriseReviewPresenter getEnterpriseReviewPresenter() {
    return new EnterpriseReviewPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ShopSettingActivity's presenter. If httpApi() returns null, the NullPointerException
   * propagates out of inject(ShopSettingActivity) and the presenter setter for the activity is
   * never reached.
   */
  @SuppressWarnings("unchecked")
  private ShopSettingPresenter getShopSettingPresenter() {
    return new ShopSettingPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only injectEditShopNameActivity calls this; EditShopAddressActivity has its own factory just
   * below, so the two edit screens never receive the same presenter object.
   */
  @SuppressWarnings("unchecked")
  private EditShopNamePresenter getEditShopNamePresenter() {
    return new EditShopNamePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates the presenter handed to EditShopAddressActivity; the API is looked up anew on every
   * call rather than held in a field of this component.
   */
  @SuppressWarnings("unchecked")
  private EditShopAddressPresenter getEditShopAddressPresenter() {
    return new EditShopAddressPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Dedicated to BusinessQualificationActivity. The single constructor argument is the checked API
   * value, so this factory cannot produce a presenter without one.
   */
  @SuppressWarnings("unchecked")
  private BusinessQualificationPresenter getBusinessQualificationPresenter() {
    return new BusinessQualificationPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies ShopGuaranteeActivity. Because a fresh object is built per call, injecting the same
   * activity object twice sets two different presenters, the second replacing the first.
   */
  @SuppressWarnings("unchecked")
  private ShopGuaranteePresenter getShopGuaranteePresenter() {
    return new ShopGuaranteePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for LogisticSettingActivity; distinct from getLogisticDetailPresenter, which serves
   * the logistics detail screen.
   */
  @SuppressWarnings("unchecked")
  private LogisticSettingPresenter getLogisticSettingPresenter() {
    return new LogisticSettingPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by two targets: injectAccountSettingActivity and injectMapPickUpActivity both call
   * this, so MapPickUpActivity's presenter is an AccountSettingPresenter. Each target still
   * receives its own instance.
   */
  @SuppressWarnings("unchecked")
  private AccountSettingPresenter getAccountSettingPresenter() {
    return new AccountSettingPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ChangePhoneActivity receives this type. httpApi() is called inside the checkNotNull
   * argument, so the check covers exactly the value passed to the constructor.
   */
  @SuppressWarnings("unchecked")
  private ChangePhonePresenter getChangePhonePresenter() {
    return new ChangePhonePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * For ChangePwdActivity. ForgetPwdActivity uses its own ForgetPwdPresenter, so the two password
   * screens are wired to different classes.
   */
  @SuppressWarnings("unchecked")
  private ChangePwdPresenter getChangePwdPresenter() {
    return new ChangePwdPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by both MyBankCardActivity and AddBankCardActivity; the two screens get the same
   * presenter class but separate objects, one per injection.
   */
  @SuppressWarnings("unchecked")
  private MyBankCardPresenter getMyBankCardPresenter() {
    return new MyBankCardPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to FeedBackActivity alone. The class name keeps the Activity suffix, unlike most
   * presenters here, so search for FeedBackActivityPresenter when tracing that screen.
   */
  @SuppressWarnings("unchecked")
  private FeedBackActivityPresenter getFeedBackActivityPresenter() {
    return new FeedBackActivityPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OrderDetailActivity's presenter. The order list fragments use their own per-status presenters
   * further down, so a change here does not reach them.
   */
  @SuppressWarnings("unchecked")
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired only to EditPriceHistoryActivity; since this component keeps no reference, the presenter
   * lives as long as the activity's member holds it.
   */
  @SuppressWarnings("unchecked")
  private EditPriceHistoryPresenter getEditPriceHistoryPresenter() {
    return new EditPriceHistoryPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for LogisticDetailActivity, built from the checked API exactly as the logistics
   * settings presenter is, but as a different class.
   */
  @SuppressWarnings("unchecked")
  private LogisticDetailPresenter getLogisticDetailPresenter() {
    return new LogisticDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves ChoseProductActivity only; the activity, its members injector and this presenter share
   * the ChoseProduct prefix, which is how the pairing can be traced.
   */
  @SuppressWarnings("unchecked")
  private ChoseProductPresenter getChoseProductPresenter() {
    return new ChoseProductPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates the RefundDetailActivity presenter on demand. An exception thrown by httpApi() itself
   * propagates unchanged, since no exception is caught anywhere in this component.
   */
  @SuppressWarnings("unchecked")
  private RefundDetailPresenter getRefundDetailPresenter() {
    return new RefundDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * For EditProductActivity. The product editing fragments (base info, SKU, combo) each get a
   * different presenter class from their own factories, not this one.
   */
  @SuppressWarnings("unchecked")
  private EditProductPresenter getEditProductPresenter() {
    return new EditProductPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of the finance-screen factories; FinancialSettlementActivity alone receives it.
   */
  @SuppressWarnings("unchecked")
  private FinancialSettlementPresenter getFinancialSettlementPresenter() {
    return new FinancialSettlementPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * HistoryBillActivity's presenter, constructed per injection from the checked API.
   */
  @SuppressWarnings("unchecked")
  private HistoryBillPresenter getHistoryBillPresenter() {
    return new HistoryBillPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for DayTurnoverActivity; ShopTurnoverActivity has a separate factory directly below, so
   * the two turnover screens never share a presenter object.
   */
  @SuppressWarnings("unchecked")
  private DayTurnoverPresenter getDayTurnoverPresenter() {
    return new DayTurnoverPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies ShopTurnoverActivity with its own ShopTurnoverPresenter, built from the API at
   * injection time.
   */
  @SuppressWarnings("unchecked")
  private ShopTurnoverPresenter getShopTurnoverPresenter() {
    return new ShopTurnoverPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SupplierWalletActivity's presenter; a different class from MineWalletPresenter, which serves
   * the other wallet screen and the integral screen.
   */
  @SuppressWarnings("unchecked")
  private SupplierWalletPresenter getSupplierWalletPresenter() {
    return new SupplierWalletPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ChannelWithdrawalActivity uses this; the withdrawal detail screen has its own factory
   * below.
   */
  @SuppressWarnings("unchecked")
  private ChannelWithdrawalPresenter getChannelWithdrawalPresenter() {
    return new ChannelWithdrawalPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for WithDrawDetailActivity, separate from the channel withdrawal presenter above.
   */
  @SuppressWarnings("unchecked")
  private WithDrawDetailPresenter getWithDrawDetailPresenter() {
    return new WithDrawDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves FinancialWaterActivity; like the other finance factories it depends on nothing but the
   * AppComponent's API.
   */
  @SuppressWarnings("unchecked")
  private FinancialWaterPresenter getFinancialWaterPresenter() {
    return new FinancialWaterPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FinancialTradeDetailActivity's presenter, built fresh for each injection.
   */
  @SuppressWarnings("unchecked")
  private FinancialTradeDetailPresenter getFinancialTradeDetailPresenter() {
    return new FinancialTradeDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by PropertyCostActivity; a null API stops injection of that activity with a
   * NullPointerException.
   */
  @SuppressWarnings("unchecked")
  private PropertyCostPresenter getPropertyCostPresenter() {
    return new PropertyCostPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for ShopDecorationActivity; the poster and window screens each get their own
   * factories below.
   */
  @SuppressWarnings("unchecked")
  private ShopDecorationPresenter getShopDecorationPresenter() {
    return new ShopDecorationPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of three poster factories; ShopPosterActivity is its only target.
   */
  @SuppressWarnings("unchecked")
  private ShopPosterPresenter getShopPosterPresenter() {
    return new ShopPosterPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * For AddPosterActivity. Since every factory returns a separate instance, AddPosterActivity and
   * EditPosterActivity never share a presenter through this component.
   */
  @SuppressWarnings("unchecked")
  private AddPosterPresenter getAddPosterPresenter() {
    return new AddPosterPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to EditPosterActivity alone.
   */
  @SuppressWarnings("unchecked")
  private EditPosterPresenter getEditPosterPresenter() {
    return new EditPosterPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of three shop window factories, used only by ShopWindowActivity.
   */
  @SuppressWarnings("unchecked")
  private ShopWindowPresenter getShopWindowPresenter() {
    return new ShopWindowPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AddWindowActivity's presenter; a separate class from the one used by EditWindowActivity.
   */
  @SuppressWarnings("unchecked")
  private AddWindowPresenter getAddWindowPresenter() {
    return new AddWindowPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves EditWindowActivity only.
   */
  @SuppressWarnings("unchecked")
  private EditWindowPresenter getEditWindowPresenter() {
    return new EditWindowPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OperateAnalysisActivity's presenter. OperateFragment gets OperatePresenter from a different
   * factory, so the two operate screens are wired to different classes.
   */
  @SuppressWarnings("unchecked")
  private OperateAnalysisPresenter getOperateAnalysisPresenter() {
    return new OperateAnalysisPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by MarketingManageActivity only.
   */
  @SuppressWarnings("unchecked")
  private MarketingManagePresenter getMarketingManagePresenter() {
    return new MarketingManagePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ShopCouponActivity's presenter; adding a coupon is wired to a separate presenter class below.
   */
  @SuppressWarnings("unchecked")
  private ShopCouponPresenter getShopCouponPresenter() {
    return new ShopCouponPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves AddCouponActivity, independent of the coupon list presenter above.
   */
  @SuppressWarnings("unchecked")
  private AddCouponPresenter getAddCouponPresenter() {
    return new AddCouponPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of four snap-related factories, used only by LimitSnapActivity.
   */
  @SuppressWarnings("unchecked")
  private LimitSnapPresenter getLimitSnapPresenter() {
    return new LimitSnapPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * For AddSnapActivity; each snap screen receives its own presenter class and its own instance.
   */
  @SuppressWarnings("unchecked")
  private AddSnapPresenter getAddSnapPresenter() {
    return new AddSnapPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SnapDetailActivity's presenter.
   */
  @SuppressWarnings("unchecked")
  private SnapDetailPresenter getSnapDetailPresenter() {
    return new SnapDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired only to SnapHistoryActivity.
   */
  @SuppressWarnings("unchecked")
  private SnapHistoryPresenter getSnapHistoryPresenter() {
    return new SnapHistoryPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for MemberManageActivity alone.
   */
  @SuppressWarnings("unchecked")
  private MemberManagePresenter getMemberManagePresenter() {
    return new MemberManagePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChatActivity's presenter, created when the chat screen is injected and not held by this
   * component.
   */
  @SuppressWarnings("unchecked")
  private ChatPresenter getChatPresenter() {
    return new ChatPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves ReleaseGoodsActivity only.
   */
  @SuppressWarnings("unchecked")
  private ReleaseGoodsPresenter getReleaseGoodsPresenter() {
    return new ReleaseGoodsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by MineWalletActivity and MineIntegralActivity; both receive a MineWalletPresenter,
   * each a separate instance.
   */
  @SuppressWarnings("unchecked")
  private MineWalletPresenter getMineWalletPresenter() {
    return new MineWalletPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for Qrcode2Activity; the class names carry the same Qrcode2 prefix as the activity.
   */
  @SuppressWarnings("unchecked")
  private Qrcode2Presenter getQrcode2Presenter() {
    return new Qrcode2Presenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by SinceLiftListBusinessActivity. AddSinceLiftActivity has its own factory below,
   * unlike the brands and tags add screens, which reuse their list presenters.
   */
  @SuppressWarnings("unchecked")
  private SinceLiftListBusinessPresenter getSinceLiftListBusinessPresenter() {
    return new SinceLiftListBusinessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves AddSinceLiftActivity with a dedicated presenter class.
   */
  @SuppressWarnings("unchecked")
  private AddSinceLiftPresenter getAddSinceLiftPresenter() {
    return new AddSinceLiftPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by BrandsListBusinessActivity and AddBrandsActivity, so both screens hold a
   * BrandsListBusinessPresenter, one object each.
   */
  @SuppressWarnings("unchecked")
  private BrandsListBusinessPresenter getBrandsListBusinessPresenter() {
    return new BrandsListBusinessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by TagsListBusinessActivity and AddTagsActivity in the same way as the brands factory
   * above.
   */
  @SuppressWarnings("unchecked")
  private TagsListBusinessPresenter getTagsListBusinessPresenter() {
    return new TagsListBusinessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * WebBusinessActivity's presenter.
   */
  @SuppressWarnings("unchecked")
  private WebBusinessPresenter getWebBusinessPresenter() {
    return new WebBusinessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No activity is named after this presenter: SKUManagerActivity and AddAttrsActivity are its two
   * callers, each receiving a separate AttrBusinessPresenter.
   */
  @SuppressWarnings("unchecked")
  private AttrBusinessPresenter getAttrBusinessPresenter() {
    return new AttrBusinessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by GraphicDescriptionActivity.
   */
  @SuppressWarnings("unchecked")
  private GraphicDescriptionPresenter getGraphicDescriptionPresenter() {
    return new GraphicDescriptionPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves InventoryManageActivity.
   */
  @SuppressWarnings("unchecked")
  private InventoryManagePresenter getInventoryManagePresenter() {
    return new InventoryManagePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * From here on the factories serve fragments; this one feeds ProductFragment.
   */
  @SuppressWarnings("unchecked")
  private ProductPresenter getProductPresenter() {
    return new ProductPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MessageFragment's presenter.
   */
  @SuppressWarnings("unchecked")
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OperateFragment's presenter; distinct from OperateAnalysisPresenter used by the analysis
   * activity.
   */
  @SuppressWarnings("unchecked")
  private OperatePresenter getOperatePresenter() {
    return new OperatePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to MineBusinessFragment, whose presenter class is MinePresenter rather than a name
   * matching the fragment.
   */
  @SuppressWarnings("unchecked")
  private MinePresenter getMinePresenter() {
    return new MinePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of six order-status factories; AllOrderFragment is its only target. Each status fragment
   * gets its own presenter class.
   */
  @SuppressWarnings("unchecked")
  private AllOrderPresenter getAllOrderPresenter() {
    return new AllOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * UnPaidOrderFragment's presenter.
   */
  @SuppressWarnings("unchecked")
  private UnPaidOrderPresenter getUnPaidOrderPresenter() {
    return new UnPaidOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves UnDeliverOrderFragment only.
   */
  @SuppressWarnings("unchecked")
  private UnDeliverOrderPresenter getUnDeliverOrderPresenter() {
    return new UnDeliverOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by UnReceiveOrderFragment.
   */
  @SuppressWarnings("unchecked")
  private UnReceiveOrderPresenter getUnReceiveOrderPresenter() {
    return new UnReceiveOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FinishedOrderFragment's presenter.
   */
  @SuppressWarnings("unchecked")
  private FinishedOrderPresenter getFinishedOrderPresenter() {
    return new FinishedOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last of the order-status factories, for CanceledOrderFragment.
   */
  @SuppressWarnings("unchecked")
  private CanceledOrderPresenter getCanceledOrderPresenter() {
    return new CanceledOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wired to ToAuditFragment; the presenter class keeps the Fragment suffix, unlike the
   * AuditedFragment pairing below.
   */
  @SuppressWarnings("unchecked")
  private ToAuditFragmentPresenter getToAuditFragmentPresenter() {
    return new ToAuditFragmentPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AuditedFragment's presenter.
   */
  @SuppressWarnings("unchecked")
  private AuditedPresenter getAuditedPresenter() {
    return new AuditedPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves EvaluationMangeFragment; ExchangeManageFragment, by contrast, receives nothing from
   * this component.
   */
  @SuppressWarnings("unchecked")
  private EvaluationMangePresenter getEvaluationMangePresenter() {
    return new EvaluationMangePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of three product editing fragment factories, used by ProductBaseInfoFragment.
   */
  @SuppressWarnings("unchecked")
  private ProductBaseInfoPresenter getProductBaseInfoPresenter() {
    return new ProductBaseInfoPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ProductSkuFragment's presenter.
   */
  @SuppressWarnings("unchecked")
  private ProductSkuPresenter getProductSkuPresenter() {
    return new ProductSkuPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ProductComboFragment's presenter, the last factory; like all the others it takes only the
   * checked API.
   */
  @SuppressWarnings("unchecked")
  private ProductComboPresenter getProductComboPresenter() {
    return new ProductComboPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the AppComponent reference out of the Builder. Only the reference is copied, so calling
   * appComponent(...) again on the same Builder does not change components already built; a later
   * build() would capture the new value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Public overloads are chosen by Java overload resolution on the argument's static type: a
   * MerchantMainActivity reference lands here and receives a MainPresenter. The helper's returned
   * instance is discarded because this interface method returns void.
   */
  @Override
  public void inject(MerchantMainActivity activity) {
    injectMerchantMainActivity(activity);
  }

  /**
   * Presenter construction happens at this call, not at build time, so each call reaches into the
   * AppComponent again.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(EnterpriseRegisterActivity activity) {
    injectEnterpriseRegisterActivity(activity);
  }

  @Override
  public void inject(EnterpriseReviewActivity activity) {
    injectEnterpriseReviewActivity(activity);
  }

  @Override
  public void inject(ShopSettingActivity activity) {
    injectShopSettingActivity(activity);
  }

  @Override
  public void inject(EditShopNameActivity activity) {
    injectEditShopNameActivity(activity);
  }

  @Override
  public void inject(EditShopAddressActivity activity) {
    injectEditShopAddressActivity(activity);
  }

  @Override
  public void inject(BusinessQualificationActivity activity) {
    injectBusinessQualificationActivity(activity);
  }

  @Override
  public void inject(ShopGuaranteeActivity activity) {
    injectShopGuaranteeActivity(activity);
  }

  @Override
  public void inject(LogisticSettingActivity activity) {
    injectLogisticSettingActivity(activity);
  }

  /**
   * AccountSettingActivity's overload; the same presenter class also reaches MapPickUpActivity
   * through its own overload below.
   */
  @Override
  public void inject(AccountSettingActivity activity) {
    injectAccountSettingActivity(activity);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectChangePhoneActivity(activity);
  }

  @Override
  public void inject(ChangePwdActivity activity) {
    injectChangePwdActivity(activity);
  }

  @Override
  public void inject(MyBankCardActivity activity) {
    injectMyBankCardActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(EditPriceHistoryActivity activity) {
    injectEditPriceHistoryActivity(activity);
  }

  @Override
  public void inject(LogisticDetailActivity activity) {
    injectLogisticDetailActivity(activity);
  }

  @Override
  public void inject(ChoseProductActivity activity) {
    injectChoseProductActivity(activity);
  }

  @Override
  public void inject(RefundDetailActivity activity) {
    injectRefundDetailActivity(activity);
  }

  @Override
  public void inject(EditProductActivity activity) {
    injectEditProductActivity(activity);
  }

  @Override
  public void inject(FinancialSettlementActivity activity) {
    injectFinancialSettlementActivity(activity);
  }

  @Override
  public void inject(HistoryBillActivity activity) {
    injectHistoryBillActivity(activity);
  }

  @Override
  public void inject(DayTurnoverActivity activity) {
    injectDayTurnoverActivity(activity);
  }

  @Override
  public void inject(ShopTurnoverActivity activity) {
    injectShopTurnoverActivity(activity);
  }

  @Override
  public void inject(SupplierWalletActivity activity) {
    injectSupplierWalletActivity(activity);
  }

  @Override
  public void inject(ChannelWithdrawalActivity activity) {
    injectChannelWithdrawalActivity(activity);
  }

  @Override
  public void inject(WithDrawDetailActivity activity) {
    injectWithDrawDetailActivity(activity);
  }

  @Override
  public void inject(FinancialWaterActivity activity) {
    injectFinancialWaterActivity(activity);
  }

  @Override
  public void inject(FinancialTradeDetailActivity activity) {
    injectFinancialTradeDetailActivity(activity);
  }

  @Override
  public void inject(PropertyCostActivity activity) {
    injectPropertyCostActivity(activity);
  }

  @Override
  public void inject(ShopDecorationActivity activity) {
    injectShopDecorationActivity(activity);
  }

  @Override
  public void inject(ShopPosterActivity activity) {
    injectShopPosterActivity(activity);
  }

  @Override
  public void inject(AddPosterActivity activity) {
    injectAddPosterActivity(activity);
  }

  @Override
  public void inject(EditPosterActivity activity) {
    injectEditPosterActivity(activity);
  }

  @Override
  public void inject(ShopWindowActivity activity) {
    injectShopWindowActivity(activity);
  }

  @Override
  public void inject(AddWindowActivity activity) {
    injectAddWindowActivity(activity);
  }

  @Override
  public void inject(EditWindowActivity activity) {
    injectEditWindowActivity(activity);
  }

  @Override
  public void inject(OperateAnalysisActivity activity) {
    injectOperateAnalysisActivity(activity);
  }

  @Override
  public void inject(MarketingManageActivity activity) {
    injectMarketingManageActivity(activity);
  }

  @Override
  public void inject(ShopCouponActivity activity) {
    injectShopCouponActivity(activity);
  }

  @Override
  public void inject(AddCouponActivity activity) {
    injectAddCouponActivity(activity);
  }

  @Override
  public void inject(LimitSnapActivity activity) {
    injectLimitSnapActivity(activity);
  }

  @Override
  public void inject(AddSnapActivity activity) {
    injectAddSnapActivity(activity);
  }

  @Override
  public void inject(SnapDetailActivity activity) {
    injectSnapDetailActivity(activity);
  }

  @Override
  public void inject(SnapHistoryActivity activity) {
    injectSnapHistoryActivity(activity);
  }

  @Override
  public void inject(MemberManageActivity activity) {
    injectMemberManageActivity(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  @Override
  public void inject(ReleaseGoodsActivity activity) {
    injectReleaseGoodsActivity(activity);
  }

  @Override
  public void inject(MineWalletActivity activity) {
    injectMineWalletActivity(activity);
  }

  @Override
  public void inject(Qrcode2Activity activity) {
    injectQrcode2Activity(activity);
  }

  @Override
  public void inject(SinceLiftListBusinessActivity activity) {
    injectSinceLiftListBusinessActivity(activity);
  }

  @Override
  public void inject(AddSinceLiftActivity activity) {
    injectAddSinceLiftActivity(activity);
  }

  /**
   * Routes MapPickUpActivity to a helper that supplies an AccountSettingPresenter, not a presenter
   * named after the map screen.
   */
  @Override
  public void inject(MapPickUpActivity activity) {
    injectMapPickUpActivity(activity);
  }

  @Override
  public void inject(BrandsListBusinessActivity activity) {
    injectBrandsListBusinessActivity(activity);
  }

  /**
   * AddBrandsActivity ends up with a BrandsListBusinessPresenter through its helper.
   */
  @Override
  public void inject(AddBrandsActivity activity) {
    injectAddBrandsActivity(activity);
  }

  @Override
  public void inject(TagsListBusinessActivity activity) {
    injectTagsListBusinessActivity(activity);
  }

  /**
   * AddTagsActivity receives a TagsListBusinessPresenter via its helper.
   */
  @Override
  public void inject(AddTagsActivity activity) {
    injectAddTagsActivity(activity);
  }

  /**
   * AddBankCardActivity is given a MyBankCardPresenter, the same class the bank card list screen
   * uses.
   */
  @Override
  public void inject(AddBankCardActivity activity) {
    injectAddBankCardActivity(activity);
  }

  /**
   * MineIntegralActivity is given a MineWalletPresenter, shared as a class with the wallet screen.
   */
  @Override
  public void inject(MineIntegralActivity activity) {
    injectMineIntegralActivity(activity);
  }

  @Override
  public void inject(WebBusinessActivity activity) {
    injectWebBusinessActivity(activity);
  }

  /**
   * SKUManagerActivity's helper supplies an AttrBusinessPresenter.
   */
  @Override
  public void inject(SKUManagerActivity activity) {
    injectSKUManagerActivity(activity);
  }

  /**
   * AddAttrsActivity also receives an AttrBusinessPresenter, a separate instance from the SKU
   * manager's.
   */
  @Override
  public void inject(AddAttrsActivity activity) {
    injectAddAttrsActivity(activity);
  }

  @Override
  public void inject(GraphicDescriptionActivity activity) {
    injectGraphicDescriptionActivity(activity);
  }

  @Override
  public void inject(InventoryManageActivity activity) {
    injectInventoryManageActivity(activity);
  }

  /**
   * Empty body: calling it leaves the fragment unchanged and never touches the AppComponent. The
   * other guide fragments, AppLauncherActivity, GuideActivity, ExchangeManageFragment,
   * OrderFragment and OrderManageFragment overloads are also empty.
   */
  @Override
  public void inject(Guide1Fragment fragment) {}

  /**
   * Does nothing, like the Guide1Fragment overload.
   */
  @Override
  public void inject(Guide2Fragment fragment) {}

  /**
   * Also empty; no presenter is built for any guide fragment.
   */
  @Override
  public void inject(Guide3Fragment fragment) {}

  /**
   * No presenter is built here, so injecting the launcher succeeds even when httpApi() would
   * return null.
   */
  @Override
  public void inject(AppLauncherActivity activity) {}

  /**
   * Empty body: no member of GuideActivity is set through this component.
   */
  @Override
  public void inject(GuideActivity activity) {}

  /**
   * Fragment overloads work the same way as the activity ones: the fragment's static type picks
   * the overload, and the helper sets a presenter built at this moment.
   */
  @Override
  public void inject(ProductFragment fragment) {
    injectProductFragment(fragment);
  }

  @Override
  public void inject(OperateFragment fragment) {
    injectOperateFragment(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  @Override
  public void inject(MineBusinessFragment fragment) {
    injectMineBusinessFragment(fragment);
  }

  @Override
  public void inject(AllOrderFragment fragment) {
    injectAllOrderFragment(fragment);
  }

  @Override
  public void inject(UnPaidOrderFragment fragment) {
    injectUnPaidOrderFragment(fragment);
  }

  @Override
  public void inject(UnDeliverOrderFragment fragment) {
    injectUnDeliverOrderFragment(fragment);
  }

  @Override
  public void inject(UnReceiveOrderFragment fragment) {
    injectUnReceiveOrderFragment(fragment);
  }

  @Override
  public void inject(FinishedOrderFragment fragment) {
    injectFinishedOrderFragment(fragment);
  }

  @Override
  public void inject(CanceledOrderFragment fragment) {
    injectCanceledOrderFragment(fragment);
  }

  @Override
  public void inject(ToAuditFragment fragment) {
    injectToAuditFragment(fragment);
  }

  @Override
  public void inject(AuditedFragment fragment) {
    injectAuditedFragment(fragment);
  }

  @Override
  public void inject(EvaluationMangeFragment fragment) {
    injectEvaluationMangeFragment(fragment);
  }

  /**
   * Sets nothing on the fragment, unlike the evaluation fragment overload just above it.
   */
  @Override
  public void inject(ExchangeManageFragment fragment) {}

  @Override
  public void inject(ProductBaseInfoFragment fragment) {
    injectProductBaseInfoFragment(fragment);
  }

  @Override
  public void inject(ProductSkuFragment fragment) {
    injectProductSkuFragment(fragment);
  }

  @Override
  public void inject(ProductComboFragment fragment) {
    injectProductComboFragment(fragment);
  }

  /**
   * Empty; the per-status order fragments have their own non-empty overloads above, but this one
   * injects nothing.
   */
  @Override
  public void inject(OrderFragment fragment) {}

  /**
   * Also empty, so OrderManageFragment gets no presenter from this component.
   */
  @Override
  public void inject(OrderManageFragment fragment) {}

  /**
   * Java evaluates arguments before the call, so getMainPresenter runs first and the finished
   * presenter is passed to MerchantMainActivity_MembersInjector, which sets it on the instance. If
   * getMainPresenter throws, injectMPresenter never runs. Returns the same instance it was given.
   */
  private MerchantMainActivity injectMerchantMainActivity(MerchantMainActivity instance) {
    MerchantMainActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Same sequence for LoginActivity; the returned reference is the argument itself, not a copy.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    ForgetPwdActivity_MembersInjector.injectMPresenter(instance, getForgetPwdPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  /**
   * Signature split over two lines only for length; behaviour matches the single-line helpers.
   */
  private EnterpriseRegisterActivity injectEnterpriseRegisterActivity(
      EnterpriseRegisterActivity instance) {
    EnterpriseRegisterActivity_MembersInjector.injectMPresenter(
        instance, getEnterpriseRegisterPresenter());
    return instance;
  }

  private EnterpriseReviewActivity injectEnterpriseReviewActivity(
      EnterpriseReviewActivity instance) {
    EnterpriseReviewActivity_MembersInjector.injectMPresenter(
        instance, getEnterpriseReviewPresenter());
    return instance;
  }

  private ShopSettingActivity injectShopSettingActivity(ShopSettingActivity instance) {
    ShopSettingActivity_MembersInjector.injectMPresenter(instance, getShopSettingPresenter());
    return instance;
  }

  private EditShopNameActivity injectEditShopNameActivity(EditShopNameActivity instance) {
    EditShopNameActivity_MembersInjector.injectMPresenter(instance, getEditShopNamePresenter());
    return instance;
  }

  private EditShopAddressActivity injectEditShopAddressActivity(EditShopAddressActivity instance) {
    EditShopAddressActivity_MembersInjector.injectMPresenter(
        instance, getEditShopAddressPresenter());
    return instance;
  }

  private BusinessQualificationActivity injectBusinessQualificationActivity(
      BusinessQualificationActivity instance) {
    BusinessQualificationActivity_MembersInjector.injectMPresenter(
        instance, getBusinessQualificationPresenter());
    return instance;
  }

  private ShopGuaranteeActivity injectShopGuaranteeActivity(ShopGuaranteeActivity instance) {
    ShopGuaranteeActivity_MembersInjector.injectMPresenter(instance, getShopGuaranteePresenter());
    return instance;
  }

  private LogisticSettingActivity injectLogisticSettingActivity(LogisticSettingActivity instance) {
    LogisticSettingActivity_MembersInjector.injectMPresenter(
        instance, getLogisticSettingPresenter());
    return instance;
  }

  /**
   * One of two helpers that call getAccountSettingPresenter; the other is injectMapPickUpActivity.
   */
  private AccountSettingActivity injectAccountSettingActivity(AccountSettingActivity instance) {
    AccountSettingActivity_MembersInjector.injectMPresenter(
        instance, getAccountSettingPresenter());
    return instance;
  }

  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    ChangePhoneActivity_MembersInjector.injectMPresenter(instance, getChangePhonePresenter());
    return instance;
  }

  private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
    ChangePwdActivity_MembersInjector.injectMPresenter(instance, getChangePwdPresenter());
    return instance;
  }

  /**
   * Pairs with injectAddBankCardActivity, which calls the same factory.
   */
  private MyBankCardActivity injectMyBankCardActivity(MyBankCardActivity instance) {
    MyBankCardActivity_MembersInjector.injectMPresenter(instance, getMyBankCardPresenter());
    return instance;
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivity_MembersInjector.injectMPresenter(instance, getFeedBackActivityPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private EditPriceHistoryActivity injectEditPriceHistoryActivity(
      EditPriceHistoryActivity instance) {
    EditPriceHistoryActivity_MembersInjector.injectMPresenter(
        instance, getEditPriceHistoryPresenter());
    return instance;
  }

  private LogisticDetailActivity injectLogisticDetailActivity(LogisticDetailActivity instance) {
    LogisticDetailActivity_MembersInjector.injectMPresenter(
        instance, getLogisticDetailPresenter());
    return instance;
  }

  private ChoseProductActivity injectChoseProductActivity(ChoseProductActivity instance) {
    ChoseProductActivity_MembersInjector.injectMPresenter(instance, getChoseProductPresenter());
    return instance;
  }

  private RefundDetailActivity injectRefundDetailActivity(RefundDetailActivity instance) {
    RefundDetailActivity_MembersInjector.injectMPresenter(instance, getRefundDetailPresenter());
    return instance;
  }

  private EditProductActivity injectEditProductActivity(EditProductActivity instance) {
    EditProductActivity_MembersInjector.injectMPresenter(instance, getEditProductPresenter());
    return instance;
  }

  private FinancialSettlementActivity injectFinancialSettlementActivity(
      FinancialSettlementActivity instance) {
    FinancialSettlementActivity_MembersInjector.injectMPresenter(
        instance, getFinancialSettlementPresenter());
    return instance;
  }

  private HistoryBillActivity injectHistoryBillActivity(HistoryBillActivity instance) {
    HistoryBillActivity_MembersInjector.injectMPresenter(instance, getHistoryBillPresenter());
    return instance;
  }

  private DayTurnoverActivity injectDayTurnoverActivity(DayTurnoverActivity instance) {
    DayTurnoverActivity_MembersInjector.injectMPresenter(instance, getDayTurnoverPresenter());
    return instance;
  }

  private ShopTurnoverActivity injectShopTurnoverActivity(ShopTurnoverActivity instance) {
    ShopTurnoverActivity_MembersInjector.injectMPresenter(instance, getShopTurnoverPresenter());
    return instance;
  }

  private SupplierWalletActivity injectSupplierWalletActivity(SupplierWalletActivity instance) {
    SupplierWalletActivity_MembersInjector.injectMPresenter(
        instance, getSupplierWalletPresenter());
    return instance;
  }

  private ChannelWithdrawalActivity injectChannelWithdrawalActivity(
      ChannelWithdrawalActivity instance) {
    ChannelWithdrawalActivity_MembersInjector.injectMPresenter(
        instance, getChannelWithdrawalPresenter());
    return instance;
  }

  private WithDrawDetailActivity injectWithDrawDetailActivity(WithDrawDetailActivity instance) {
    WithDrawDetailActivity_MembersInjector.injectMPresenter(
        instance, getWithDrawDetailPresenter());
    return instance;
  }

  private FinancialWaterActivity injectFinancialWaterActivity(FinancialWaterActivity instance) {
    FinancialWaterActivity_MembersInjector.injectMPresenter(
        instance, getFinancialWaterPresenter());
    return instance;
  }

  private FinancialTradeDetailActivity injectFinancialTradeDetailActivity(
      FinancialTradeDetailActivity instance) {
    FinancialTradeDetailActivity_MembersInjector.injectMPresenter(
        instance, getFinancialTradeDetailPresenter());
    return instance;
  }

  private PropertyCostActivity injectPropertyCostActivity(PropertyCostActivity instance) {
    PropertyCostActivity_MembersInjector.injectMPresenter(instance, getPropertyCostPresenter());
    return instance;
  }

  private ShopDecorationActivity injectShopDecorationActivity(ShopDecorationActivity instance) {
    ShopDecorationActivity_MembersInjector.injectMPresenter(
        instance, getShopDecorationPresenter());
    return instance;
  }

  private ShopPosterActivity injectShopPosterActivity(ShopPosterActivity instance) {
    ShopPosterActivity_MembersInjector.injectMPresenter(instance, getShopPosterPresenter());
    return instance;
  }

  private AddPosterActivity injectAddPosterActivity(AddPosterActivity instance) {
    AddPosterActivity_MembersInjector.injectMPresenter(instance, getAddPosterPresenter());
    return instance;
  }

  private EditPosterActivity injectEditPosterActivity(EditPosterActivity instance) {
    EditPosterActivity_MembersInjector.injectMPresenter(instance, getEditPosterPresenter());
    return instance;
  }

  private ShopWindowActivity injectShopWindowActivity(ShopWindowActivity instance) {
    ShopWindowActivity_MembersInjector.injectMPresenter(instance, getShopWindowPresenter());
    return instance;
  }

  private AddWindowActivity injectAddWindowActivity(AddWindowActivity instance) {
    AddWindowActivity_MembersInjector.injectMPresenter(instance, getAddWindowPresenter());
    return instance;
  }

  private EditWindowActivity injectEditWindowActivity(EditWindowActivity instance) {
    EditWindowActivity_MembersInjector.injectMPresenter(instance, getEditWindowPresenter());
    return instance;
  }

  private OperateAnalysisActivity injectOperateAnalysisActivity(
      OperateAnalysisActivity instance) {
    OperateAnalysisActivity_MembersInjector.injectMPresenter(
        instance, getOperateAnalysisPresenter());
    return instance;
  }

  private MarketingManageActivity injectMarketingManageActivity(
      MarketingManageActivity instance) {
    MarketingManageActivity_MembersInjector.injectMPresenter(
        instance, getMarketingManagePresenter());
    return instance;
  }

  private ShopCouponActivity injectShopCouponActivity(ShopCouponActivity instance) {
    ShopCouponActivity_MembersInjector.injectMPresenter(instance, getShopCouponPresenter());
    return instance;
  }

  private AddCouponActivity injectAddCouponActivity(AddCouponActivity instance) {
    AddCouponActivity_MembersInjector.injectMPresenter(instance, getAddCouponPresenter());
    return instance;
  }

  private LimitSnapActivity injectLimitSnapActivity(LimitSnapActivity instance) {
    LimitSnapActivity_MembersInjector.injectMPresenter(instance, getLimitSnapPresenter());
    return instance;
  }

  private AddSnapActivity injectAddSnapActivity(AddSnapActivity instance) {
    AddSnapActivity_MembersInjector.injectMPresenter(instance, getAddSnapPresenter());
    return instance;
  }

  private SnapDetailActivity injectSnapDetailActivity(SnapDetailActivity instance) {
    SnapDetailActivity_MembersInjector.injectMPresenter(instance, getSnapDetailPresenter());
    return instance;
  }

  private SnapHistoryActivity injectSnapHistoryActivity(SnapHistoryActivity instance) {
    SnapHistoryActivity_MembersInjector.injectMPresenter(instance, getSnapHistoryPresenter());
    return instance;
  }

  private MemberManageActivity injectMemberManageActivity(MemberManageActivity instance) {
    MemberManageActivity_MembersInjector.injectMPresenter(instance, getMemberManagePresenter());
    return instance;
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    ChatActivity_MembersInjector.injectMPresenter(instance, getChatPresenter());
    return instance;
  }

  private ReleaseGoodsActivity injectReleaseGoodsActivity(ReleaseGoodsActivity instance) {
    ReleaseGoodsActivity_MembersInjector.injectMPresenter(instance, getReleaseGoodsPresenter());
    return instance;
  }

  private MineWalletActivity injectMineWalletActivity(MineWalletActivity instance) {
    MineWalletActivity_MembersInjector.injectMPresenter(instance, getMineWalletPresenter());
    return instance;
  }

  private Qrcode2Activity injectQrcode2Activity(Qrcode2Activity instance) {
    Qrcode2Activity_MembersInjector.injectMPresenter(instance, getQrcode2Presenter());
    return instance;
  }

  private SinceLiftListBusinessActivity injectSinceLiftListBusinessActivity(
      SinceLiftListBusinessActivity instance) {
    SinceLiftListBusinessActivity_MembersInjector.injectMPresenter(
        instance, getSinceLiftListBusinessPresenter());
    return instance;
  }

  private AddSinceLiftActivity injectAddSinceLiftActivity(AddSinceLiftActivity instance) {
    AddSinceLiftActivity_MembersInjector.injectMPresenter(instance, getAddSinceLiftPresenter());
    return instance;
  }

  /**
   * Passes getAccountSettingPresenter() rather than a map-specific presenter, so
   * MapPickUpActivity_MembersInjector.injectMPresenter must accept an AccountSettingPresenter or a
   * supertype of it; changing either side requires changing this call.
   */
  private MapPickUpActivity injectMapPickUpActivity(MapPickUpActivity instance) {
    MapPickUpActivity_MembersInjector.injectMPresenter(instance, getAccountSettingPresenter());
    return instance;
  }

  private BrandsListBusinessActivity injectBrandsListBusinessActivity(
      BrandsListBusinessActivity instance) {
    BrandsListBusinessActivity_MembersInjector.injectMPresenter(
        instance, getBrandsListBusinessPresenter());
    return instance;
  }

  /**
   * Reuses the brands list factory, so AddBrandsActivity_MembersInjector.injectMPresenter must
   * accept a BrandsListBusinessPresenter; AddBrandsActivity gets its own instance, not the list
   * screen's.
   */
  private AddBrandsActivity injectAddBrandsActivity(AddBrandsActivity instance) {
    AddBrandsActivity_MembersInjector.injectMPresenter(
        instance, getBrandsListBusinessPresenter());
    return instance;
  }

  private TagsListBusinessActivity injectTagsListBusinessActivity(
      TagsListBusinessActivity instance) {
    TagsListBusinessActivity_MembersInjector.injectMPresenter(
        instance, getTagsListBusinessPresenter());
    return instance;
  }

  /**
   * Like the brands case, AddTagsActivity receives a TagsListBusinessPresenter built fresh for it.
   */
  private AddTagsActivity injectAddTagsActivity(AddTagsActivity instance) {
    AddTagsActivity_MembersInjector.injectMPresenter(instance, getTagsListBusinessPresenter());
    return instance;
  }

  /**
   * Uses getMyBankCardPresenter, so a change to MyBankCardPresenter's constructor affects both
   * bank card screens.
   */
  private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
    AddBankCardActivity_MembersInjector.injectMPresenter(instance, getMyBankCardPresenter());
    return instance;
  }

  /**
   * MineIntegralActivity is injected with a MineWalletPresenter; changing that presenter class
   * affects both the wallet and integral screens.
   */
  private MineIntegralActivity injectMineIntegralActivity(MineIntegralActivity instance) {
    MineIntegralActivity_MembersInjector.injectMPresenter(instance, getMineWalletPresenter());
    return instance;
  }

  private WebBusinessActivity injectWebBusinessActivity(WebBusinessActivity instance) {
    WebBusinessActivity_MembersInjector.injectMPresenter(instance, getWebBusinessPresenter());
    return instance;
  }

  /**
   * SKUManagerActivity shares the AttrBusinessPresenter class with AddAttrsActivity; each
   * injection still builds a separate object.
   */
  private SKUManagerActivity injectSKUManagerActivity(SKUManagerActivity instance) {
    SKUManagerActivity_MembersInjector.injectMPresenter(instance, getAttrBusinessPresenter());
    return instance;
  }

  /**
   * Second caller of getAttrBusinessPresenter, alongside the SKU manager helper above.
   */
  private AddAttrsActivity injectAddAttrsActivity(AddAttrsActivity instance) {
    AddAttrsActivity_MembersInjector.injectMPresenter(instance, getAttrBusinessPresenter());
    return instance;
  }

  private GraphicDescriptionActivity injectGraphicDescriptionActivity(
      GraphicDescriptionActivity instance) {
    GraphicDescriptionActivity_MembersInjector.injectMPresenter(
        instance, getGraphicDescriptionPresenter());
    return instance;
  }

  private InventoryManageActivity injectInventoryManageActivity(
      InventoryManageActivity instance) {
    InventoryManageActivity_MembersInjector.injectMPresenter(
        instance, getInventoryManagePresenter());
    return instance;
  }

  /**
   * First fragment helper; the presenter is built before ProductFragment_MembersInjector is
   * called, so a failing API leaves the fragment untouched.
   */
  private ProductFragment injectProductFragment(ProductFragment instance) {
    ProductFragment_MembersInjector.injectMPresenter(instance, getProductPresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragment_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  private OperateFragment injectOperateFragment(OperateFragment instance) {
    OperateFragment_MembersInjector.injectMPresenter(instance, getOperatePresenter());
    return instance;
  }

  /**
   * MineBusinessFragment receives a MinePresenter, the only caller of getMinePresenter.
   */
  private MineBusinessFragment injectMineBusinessFragment(MineBusinessFragment instance) {
    MineBusinessFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  /**
   * First of six order-status helpers, each calling a different factory so every status fragment
   * holds its own presenter class.
   */
  private AllOrderFragment injectAllOrderFragment(AllOrderFragment instance) {
    AllOrderFragment_MembersInjector.injectMPresenter(instance, getAllOrderPresenter());
    return instance;
  }

  private UnPaidOrderFragment injectUnPaidOrderFragment(UnPaidOrderFragment instance) {
    UnPaidOrderFragment_MembersInjector.injectMPresenter(instance, getUnPaidOrderPresenter());
    return instance;
  }

  private UnDeliverOrderFragment injectUnDeliverOrderFragment(UnDeliverOrderFragment instance) {
    UnDeliverOrderFragment_MembersInjector.injectMPresenter(
        instance, getUnDeliverOrderPresenter());
    return instance;
  }

  private UnReceiveOrderFragment injectUnReceiveOrderFragment(UnReceiveOrderFragment instance) {
    UnReceiveOrderFragment_MembersInjector.injectMPresenter(
        instance, getUnReceiveOrderPresenter());
    return instance;
  }

  private FinishedOrderFragment injectFinishedOrderFragment(FinishedOrderFragment instance) {
    FinishedOrderFragment_MembersInjector.injectMPresenter(
        instance, getFinishedOrderPresenter());
    return instance;
  }

  private CanceledOrderFragment injectCanceledOrderFragment(CanceledOrderFragment instance) {
    CanceledOrderFragment_MembersInjector.injectMPresenter(instance, getCanceledOrderPresenter());
    return instance;
  }

  /**
   * Passes a ToAuditFragmentPresenter to ToAuditFragment's injector.
   */
  private ToAuditFragment injectToAuditFragment(ToAuditFragment instance) {
    ToAuditFragment_MembersInjector.injectMPresenter(instance, getToAuditFragmentPresenter());
    return instance;
  }

  private AuditedFragment injectAuditedFragment(AuditedFragment instance) {
    AuditedFragment_MembersInjector.injectMPresenter(instance, getAuditedPresenter());
    return instance;
  }

  private EvaluationMangeFragment injectEvaluationMangeFragment(
      EvaluationMangeFragment instance) {
    EvaluationMangeFragment_MembersInjector.injectMPresenter(
        instance, getEvaluationMangePresenter());
    return instance;
  }

  /**
   * First of three product editing fragment helpers; the base info, SKU and combo fragments each
   * get a different presenter class.
   */
  private ProductBaseInfoFragment injectProductBaseInfoFragment(
      ProductBaseInfoFragment instance) {
    ProductBaseInfoFragment_MembersInjector.injectMPresenter(
        instance, getProductBaseInfoPresenter());
    return instance;
  }

  private ProductSkuFragment injectProductSkuFragment(ProductSkuFragment instance) {
    ProductSkuFragment_MembersInjector.injectMPresenter(instance, getProductSkuPresenter());
    return instance;
  }

  private ProductComboFragment injectProductComboFragment(ProductComboFragment instance) {
    ProductComboFragment_MembersInjector.injectMPresenter(instance, getProductComboPresenter());
    return instance;
  }

  /**
   * Collects the single dependency this component needs. A Builder may be reused: each build()
   * returns a new DaggerViewComponent holding whatever AppComponent is set at that moment.
   */
  public static final class Builder {
    /**
     * Null until appComponent(...) is called; build checks this field, so it doubles as the
     * configured flag.
     */
    private AppComponent appComponent;

    /**
     * Private so callers go through DaggerViewComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the interface type, so callers see only the inject overloads. Example:
     * builder().build() with no setter call throws IllegalStateException whose message is
     * AppComponent's canonical name followed by " must be set"; builder().appComponent(c).build()
     * returns a component whose factories all read c.httpApi().
     */
    public ViewComponent build() {
      // The only guard on the field; the constructor and initialize take the value as given.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewComponent(this);
    }

    /**
     * Rejects null at once: Preconditions.checkNotNull throws NullPointerException here, so
     * build() only sees null when the setter was never called. Returns this for chaining, and a
     * second call replaces the first value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
