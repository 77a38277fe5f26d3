/*
 * Fills the mPresenter field of a ManagerInviteUsersActivity for Dagger. Either create or the
 * constructor wraps a ManagerInviteUsersPresenter provider, and injectMembers draws a presenter
 * from it and hands it to the static setter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerInviteUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerInviteUsersActivity_MembersInjector implements MembersInjector<ManagerInviteUsersActivity> {
  private final Provider<ManagerInviteUsersPresenter> mPresenterProvider;

  public ManagerInviteUsersActivity_MembersInjector(Provider<ManagerInviteUsersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerInviteUsersActivity> create(Provider<ManagerInviteUsersPresenter> mPresenterProvider) {
    return new ManagerInviteUsersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerInviteUsersActivity instance) {
    // Provider.get runs once per injection; whether each call yields a new presenter depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerInviteUsersActivity instance, ManagerInviteUsersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
