/*
 * Gives ManagerWithdrawalActivity its ManagerWithdrawalPresenter. The provider passed to the
 * constructor or to create is stored, and injectMembers fetches one presenter per call and writes
 * it into the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerWithdrawalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerWithdrawalActivity_MembersInjector implements MembersInjector<ManagerWithdrawalActivity> {
  private final Provider<ManagerWithdrawalPresenter> mPresenterProvider;

  public ManagerWithdrawalActivity_MembersInjector(Provider<ManagerWithdrawalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerWithdrawalActivity> create(Provider<ManagerWithdrawalPresenter> mPresenterProvider) {
    return new ManagerWithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerWithdrawalActivity instance) {
    // The presenter field is the only member this injector sets.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerWithdrawalActivity instance, ManagerWithdrawalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
