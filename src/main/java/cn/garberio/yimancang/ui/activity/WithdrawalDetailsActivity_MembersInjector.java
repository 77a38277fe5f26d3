/*
 * Sets the mPresenter field of a WithdrawalDetailsActivity from a Provider. create wraps the
 * provider, and injectMembers takes one presenter from it and passes it to injectMPresenter.
 * injectMPresenter assigns the field directly, so that field must stay non-private and visible in
 * this package.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.WithdrawalDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalDetailsActivity_MembersInjector implements MembersInjector<WithdrawalDetailsActivity> {
  private final Provider<WithdrawalDetailsPresenter> mPresenterProvider;

  public WithdrawalDetailsActivity_MembersInjector(Provider<WithdrawalDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalDetailsActivity> create(Provider<WithdrawalDetailsPresenter> mPresenterProvider) {
    return new WithdrawalDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalDetailsActivity instance) {
    // The provider is asked afresh on every injection, not once at construction.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawalDetailsActivity instance, WithdrawalDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
