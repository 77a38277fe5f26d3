/*
 * Supplies a FinancialTradeDetailActivity with a FinancialTradeDetailPresenter. injectMembers gets
 * one from the Provider kept at construction and hands it to the static injectMPresenter, which
 * only assigns the field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.FinancialTradeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialTradeDetailActivity_MembersInjector implements MembersInjector<FinancialTradeDetailActivity> {
  private final Provider<FinancialTradeDetailPresenter> mPresenterProvider;

  public FinancialTradeDetailActivity_MembersInjector(Provider<FinancialTradeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinancialTradeDetailActivity> create(Provider<FinancialTradeDetailPresenter> mPresenterProvider) {
    return new FinancialTradeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinancialTradeDetailActivity instance) {
    // One get per call: injecting the same activity twice asks the provider twice and keeps the
    // second result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FinancialTradeDetailActivity instance, FinancialTradeDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
