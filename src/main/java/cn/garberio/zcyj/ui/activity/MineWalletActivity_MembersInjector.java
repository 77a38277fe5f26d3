/*
 * Sets a MineWalletActivity's mPresenter to a MineWalletPresenter, fetched on each injectMembers
 * call from the Provider given to the constructor or to create.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MineWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWalletActivity_MembersInjector implements MembersInjector<MineWalletActivity> {
  private final Provider<MineWalletPresenter> mPresenterProvider;

  public MineWalletActivity_MembersInjector(Provider<MineWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWalletActivity> create(Provider<MineWalletPresenter> mPresenterProvider) {
    return new MineWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWalletActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static write with no check. A second call replaces the earlier presenter.
   */
  public static void injectMPresenter(MineWalletActivity instance, MineWalletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
