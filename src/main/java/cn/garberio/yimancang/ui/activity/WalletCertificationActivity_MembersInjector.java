/*
 * Dagger support for WalletCertificationActivity. create or the constructor wraps a Provider of
 * WalletCertificationPresenter, and injectMembers fetches a presenter from it and assigns it to
 * the activity's mPresenter through injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.WalletCertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletCertificationActivity_MembersInjector implements MembersInjector<WalletCertificationActivity> {
  private final Provider<WalletCertificationPresenter> mPresenterProvider;

  public WalletCertificationActivity_MembersInjector(Provider<WalletCertificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletCertificationActivity> create(Provider<WalletCertificationPresenter> mPresenterProvider) {
    return new WalletCertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletCertificationActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice replaces its
    // presenter with whatever the provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WalletCertificationActivity instance, WalletCertificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
