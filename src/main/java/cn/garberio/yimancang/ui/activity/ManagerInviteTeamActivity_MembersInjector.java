/*
 * Dagger members injector for ManagerInviteTeamActivity. It holds a provider of
 * ManagerInviteTeamPresenter, and when asked to inject an activity it takes one presenter from
 * that provider and writes it into the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerInviteTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerInviteTeamActivity_MembersInjector implements MembersInjector<ManagerInviteTeamActivity> {
  private final Provider<ManagerInviteTeamPresenter> mPresenterProvider;

  public ManagerInviteTeamActivity_MembersInjector(Provider<ManagerInviteTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerInviteTeamActivity> create(Provider<ManagerInviteTeamPresenter> mPresenterProvider) {
    return new ManagerInviteTeamActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerInviteTeamActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerInviteTeamActivity instance, ManagerInviteTeamPresenter mPresenter) {
    // The field is written directly, so mPresenter must be visible within this package and must
    // not be final.
    instance.mPresenter = mPresenter;
  }
}
