/*
 * Supplies FootActivity with its presenter. Each injectMembers call asks mPresenterProvider for a
 * FootPresenter, and the static injectMPresenter assigns it to the activity's field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.FootPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootActivity_MembersInjector implements MembersInjector<FootActivity> {
  private final Provider<FootPresenter> mPresenterProvider;

  public FootActivity_MembersInjector(Provider<FootPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create only wraps the provider, the same as the constructor.
   */
  public static MembersInjector<FootActivity> create(Provider<FootPresenter> mPresenterProvider) {
    return new FootActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FootActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FootActivity instance, FootPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
