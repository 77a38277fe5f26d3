/*
 * Sets the mPresenter field of a WithdrawalHistoryActivity from a Provider. create wraps the
 * provider, and injectMembers passes one presenter from it to injectMPresenter. injectMPresenter
 * assigns the field directly, so mPresenter must stay a non-private, writable property.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.WithdrawalHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalHistoryActivity_MembersInjector implements MembersInjector<WithdrawalHistoryActivity> {
  private final Provider<WithdrawalHistoryPresenter> mPresenterProvider;

  public WithdrawalHistoryActivity_MembersInjector(Provider<WithdrawalHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalHistoryActivity> create(Provider<WithdrawalHistoryPresenter> mPresenterProvider) {
    return new WithdrawalHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalHistoryActivity instance) {
    // A new get() runs for each activity injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawalHistoryActivity instance, WithdrawalHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
