/*
 * Gives GoNewActivity its GoNewPresenter. injectMembers pulls one from the stored provider and
 * passes it to injectMPresenter, which sets mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.GoNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoNewActivity_MembersInjector implements MembersInjector<GoNewActivity> {
  private final Provider<GoNewPresenter> mPresenterProvider;

  public GoNewActivity_MembersInjector(Provider<GoNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoNewActivity> create(Provider<GoNewPresenter> mPresenterProvider) {
    return new GoNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoNewActivity instance) {
    // Nothing is cached here; each call asks the provider again.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoNewActivity instance, GoNewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
