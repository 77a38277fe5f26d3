/*
 * Fills IntegralDetailActivity's lateinit mPresenter. injectMembers asks the stored provider for
 * an IntegralDetailPresenter and injectMPresenter assigns it, after which the activity attaches
 * itself to that presenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.IntegralDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralDetailActivity_MembersInjector implements MembersInjector<IntegralDetailActivity> {
  private final Provider<IntegralDetailPresenter> mPresenterProvider;

  public IntegralDetailActivity_MembersInjector(Provider<IntegralDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralDetailActivity> create(Provider<IntegralDetailPresenter> mPresenterProvider) {
    return new IntegralDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralDetailActivity instance) {
    // get() is called once per injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IntegralDetailActivity instance, IntegralDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
