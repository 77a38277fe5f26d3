/*
 * Sets a FinancialWaterActivity's mPresenter to a FinancialWaterPresenter from the Provider held
 * since construction, through injectMembers and then the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.FinancialWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialWaterActivity_MembersInjector implements MembersInjector<FinancialWaterActivity> {
  private final Provider<FinancialWaterPresenter> mPresenterProvider;

  public FinancialWaterActivity_MembersInjector(Provider<FinancialWaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinancialWaterActivity> create(Provider<FinancialWaterPresenter> mPresenterProvider) {
    return new FinancialWaterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinancialWaterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct write to instance.mPresenter with no null check, usable without any provider when the
   * presenter is already at hand.
   */
  public static void injectMPresenter(FinancialWaterActivity instance, FinancialWaterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
