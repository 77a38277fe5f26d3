/*
 * Fills a FinancialSettlementActivity's mPresenter with a FinancialSettlementPresenter. The
 * Provider passed to the constructor, or to create, which only forwards it, is read on every
 * injectMembers call.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.FinancialSettlementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialSettlementActivity_MembersInjector implements MembersInjector<FinancialSettlementActivity> {
  private final Provider<FinancialSettlementPresenter> mPresenterProvider;

  public FinancialSettlementActivity_MembersInjector(Provider<FinancialSettlementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinancialSettlementActivity> create(Provider<FinancialSettlementPresenter> mPresenterProvider) {
    return new FinancialSettlementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinancialSettlementActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and provider-free, so a caller holding a presenter can set it directly. Calling it
   * again overwrites the earlier value.
   */
  public static void injectMPresenter(FinancialSettlementActivity instance, FinancialSettlementPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
