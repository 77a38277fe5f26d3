/*
 * Supplies ManagerTopUpActivity with its presenter through Dagger's MembersInjector contract. The
 * stored provider is asked for a ManagerTopUpPresenter on every injectMembers call, and the result
 * is stored in mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerTopUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerTopUpActivity_MembersInjector implements MembersInjector<ManagerTopUpActivity> {
  private final Provider<ManagerTopUpPresenter> mPresenterProvider;

  public ManagerTopUpActivity_MembersInjector(Provider<ManagerTopUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerTopUpActivity> create(Provider<ManagerTopUpPresenter> mPresenterProvider) {
    return new ManagerTopUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerTopUpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerTopUpActivity instance, ManagerTopUpPresenter mPresenter) {
    // Injecting the same activity twice simply replaces the earlier presenter.
    instance.mPresenter = mPresenter;
  }
}
