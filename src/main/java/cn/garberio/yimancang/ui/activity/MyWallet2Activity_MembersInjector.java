/*
 * Puts a ManagerWalletPresenter into a MyWallet2Activity's mPresenter. The Provider given to
 * create is stored, and injectMembers takes a presenter from it each time and writes it into the
 * activity through the static injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWallet2Activity_MembersInjector implements MembersInjector<MyWallet2Activity> {
  private final Provider<ManagerWalletPresenter> mPresenterProvider;

  public MyWallet2Activity_MembersInjector(Provider<ManagerWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWallet2Activity> create(Provider<ManagerWalletPresenter> mPresenterProvider) {
    return new MyWallet2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWallet2Activity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Also usable on its own with any presenter; it only assigns the field and does nothing else to
   * the activity.
   */
  public static void injectMPresenter(MyWallet2Activity instance, ManagerWalletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
