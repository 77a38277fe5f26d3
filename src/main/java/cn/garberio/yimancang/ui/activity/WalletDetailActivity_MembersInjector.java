/*
 * Gives WalletDetailActivity its IntegralDetailPresenter through Dagger's MembersInjector
 * interface. The injector stores the Provider passed to its constructor. injectMembers gets one
 * presenter from it per call and hands it to injectMPresenter, which sets the activity's
 * mPresenter field that the wallet screen's tab requests go through.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.IntegralDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDetailActivity_MembersInjector implements MembersInjector<WalletDetailActivity> {
  private final Provider<IntegralDetailPresenter> mPresenterProvider;

  public WalletDetailActivity_MembersInjector(Provider<IntegralDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletDetailActivity> create(Provider<IntegralDetailPresenter> mPresenterProvider) {
    return new WalletDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WalletDetailActivity instance, IntegralDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
