/*
 * Dagger members injector that writes InviteUsersActivity's @Inject field mPresenter.
 * injectMembers takes one presenter from the provider on each call and passes it to
 * injectMPresenter, which assigns the field directly. The activity attaches itself to the
 * presenter after injection.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.InviteUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteUsersActivity_MembersInjector implements MembersInjector<InviteUsersActivity> {
  private final Provider<InviteUsersPresenter> mPresenterProvider;

  public InviteUsersActivity_MembersInjector(Provider<InviteUsersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteUsersActivity> create(Provider<InviteUsersPresenter> mPresenterProvider) {
    return new InviteUsersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteUsersActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InviteUsersActivity instance, InviteUsersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
