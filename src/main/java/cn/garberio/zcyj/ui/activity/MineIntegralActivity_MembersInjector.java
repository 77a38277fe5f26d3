/*
 * Injects a MineIntegralActivity with a MineWalletPresenter, the same presenter type that
 * MineWalletActivity's injector supplies, read from the Provider held since construction.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MineWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineIntegralActivity_MembersInjector implements MembersInjector<MineIntegralActivity> {
  private final Provider<MineWalletPresenter> mPresenterProvider;

  public MineIntegralActivity_MembersInjector(Provider<MineWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineIntegralActivity> create(Provider<MineWalletPresenter> mPresenterProvider) {
    return new MineIntegralActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineIntegralActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment, usable without an injector when a presenter is already available.
   */
  public static void injectMPresenter(MineIntegralActivity instance, MineWalletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
