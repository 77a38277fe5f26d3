/*
 * Dagger injector for VipTopUp2Activity, which uses the same VipTopUpPresenter type as
 * VipTopUpActivity. injectMembers takes one presenter from the stored Provider, and
 * injectMPresenter assigns it to the activity's mPresenter field. create only wraps the provider
 * in a new injector.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.VipTopUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipTopUp2Activity_MembersInjector implements MembersInjector<VipTopUp2Activity> {
  private final Provider<VipTopUpPresenter> mPresenterProvider;

  public VipTopUp2Activity_MembersInjector(Provider<VipTopUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipTopUp2Activity> create(Provider<VipTopUpPresenter> mPresenterProvider) {
    return new VipTopUp2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipTopUp2Activity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VipTopUp2Activity instance, VipTopUpPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
