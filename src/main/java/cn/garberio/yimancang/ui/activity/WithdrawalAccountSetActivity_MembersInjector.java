/*
 * Sets the mPresenter field of a WithdrawalAccountSetActivity from a Provider. create wraps the
 * provider, and injectMembers takes one presenter from it and passes it to injectMPresenter.
 * injectMPresenter writes the field directly, so that field must stay non-private and reachable
 * from this package.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.WithdrawalAccountSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalAccountSetActivity_MembersInjector implements MembersInjector<WithdrawalAccountSetActivity> {
  private final Provider<WithdrawalAccountSetPresenter> mPresenterProvider;

  public WithdrawalAccountSetActivity_MembersInjector(Provider<WithdrawalAccountSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalAccountSetActivity> create(Provider<WithdrawalAccountSetPresenter> mPresenterProvider) {
    return new WithdrawalAccountSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalAccountSetActivity instance) {
    // get() is called once per injection, so each activity receives whatever instance the
    // provider's binding hands out at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawalAccountSetActivity instance, WithdrawalAccountSetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
