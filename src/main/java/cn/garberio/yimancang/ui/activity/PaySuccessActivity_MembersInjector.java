/*
 * Injects a PaySuccessPresenter into a PaySuccessActivity. create keeps the Provider, and each
 * call to injectMembers pulls one presenter from it and assigns it to instance.mPresenter through
 * injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.PaySuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<PaySuccessPresenter> mPresenterProvider;

  public PaySuccessActivity_MembersInjector(Provider<PaySuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaySuccessActivity> create(Provider<PaySuccessPresenter> mPresenterProvider) {
    return new PaySuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The setter replaces any presenter already in the field, so re-injecting an activity swaps its
   * presenter.
   */
  public static void injectMPresenter(PaySuccessActivity instance, PaySuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
