/*
 * Injects the FotgetPwdPresenter into ForgetPwdActivity. The provider kept by the constructor or
 * create yields a presenter on each injectMembers call, and injectMPresenter assigns it.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.FotgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<FotgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<FotgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(Provider<FotgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already has a presenter can set the field directly.
   */
  public static void injectMPresenter(ForgetPwdActivity instance, FotgetPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
