/*
 * Dagger members injector for ManagerContactActivity. injectMembers fetches one
 * ManagerContactPresenter from the provider per call and injectMPresenter assigns it to the
 * activity's mPresenter field. The view is attached later, by the activity in onActivityInject.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerContactActivity_MembersInjector implements MembersInjector<ManagerContactActivity> {
  private final Provider<ManagerContactPresenter> mPresenterProvider;

  public ManagerContactActivity_MembersInjector(Provider<ManagerContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerContactActivity> create(Provider<ManagerContactPresenter> mPresenterProvider) {
    return new ManagerContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerContactActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerContactActivity instance, ManagerContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
