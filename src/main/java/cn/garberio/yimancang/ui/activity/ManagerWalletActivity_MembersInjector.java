/*
 * Writes a ManagerWalletPresenter from the stored provider into ManagerWalletActivity.mPresenter,
 * which the activity declares lateinit. The assignment must happen before the activity calls
 * attachView on the presenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerWalletActivity_MembersInjector implements MembersInjector<ManagerWalletActivity> {
  private final Provider<ManagerWalletPresenter> mPresenterProvider;

  public ManagerWalletActivity_MembersInjector(Provider<ManagerWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerWalletActivity> create(Provider<ManagerWalletPresenter> mPresenterProvider) {
    return new ManagerWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerWalletActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerWalletActivity instance, ManagerWalletPresenter mPresenter) {
    // Kotlin exposes a lateinit property's backing field with the property's visibility, which is
    // why this plain Java field write compiles.
    instance.mPresenter = mPresenter;
  }
}
