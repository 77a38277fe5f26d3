/*
 * Fills the mPresenter field of a MyPointActivity with a MyWalletPresenter. create and the
 * constructor only keep the Provider; the presenter is fetched from it at injection time, inside
 * injectMembers.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPointActivity_MembersInjector implements MembersInjector<MyPointActivity> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyPointActivity_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPointActivity> create(Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyPointActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPointActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field write; a second call replaces the presenter set by an earlier one, and null is
   * stored as given.
   */
  public static void injectMPresenter(MyPointActivity instance, MyWalletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
