/*
 * Injects a MyAddressPresenter into MyAddressActivity: a stored provider supplies one presenter on
 * each injectMembers call, and injectMPresenter assigns it to mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressActivity_MembersInjector implements MembersInjector<MyAddressActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressActivity> create(Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressActivity instance) {
    // The provider is consulted only here, when an activity is injected, and never when the
    // injector is created.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyAddressActivity instance, MyAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
