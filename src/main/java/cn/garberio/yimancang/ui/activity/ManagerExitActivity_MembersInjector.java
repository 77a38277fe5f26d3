/*
 * Dagger members injector for ManagerExitActivity. injectMembers asks the provider for a
 * ManagerExitPresenter and injectMPresenter places it in the activity's mPresenter field.
 * Attaching the view is left to the activity's onActivityInject.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerExitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerExitActivity_MembersInjector implements MembersInjector<ManagerExitActivity> {
  private final Provider<ManagerExitPresenter> mPresenterProvider;

  public ManagerExitActivity_MembersInjector(Provider<ManagerExitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerExitActivity> create(Provider<ManagerExitPresenter> mPresenterProvider) {
    return new ManagerExitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerExitActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerExitActivity instance, ManagerExitPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
