/*
 * Sets GroupActivity's mPresenter. The stored provider is asked once per injectMembers call, and
 * the static injectMPresenter assigns the result.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupActivity_MembersInjector implements MembersInjector<GroupActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; create only returns it typed as MembersInjector.
   */
  public static MembersInjector<GroupActivity> create(Provider<GroupPresenter> mPresenterProvider) {
    return new GroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GroupActivity instance, GroupPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
