/*
 * Dagger members injector for ManagerBilActivity. injectMembers takes a ManagerBilPresenter from
 * the provider and injectMPresenter writes it into the mPresenter field. The activity then calls
 * attachView itself.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerBilPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerBilActivity_MembersInjector implements MembersInjector<ManagerBilActivity> {
  private final Provider<ManagerBilPresenter> mPresenterProvider;

  public ManagerBilActivity_MembersInjector(Provider<ManagerBilPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerBilActivity> create(Provider<ManagerBilPresenter> mPresenterProvider) {
    return new ManagerBilActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerBilActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerBilActivity instance, ManagerBilPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
