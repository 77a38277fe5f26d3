/*
 * Fills a HomeTableFragment's mPresenter from a Provider of HomeTablePresenter: create wraps the
 * provider, and injectMembers takes one presenter from it per call and passes it to
 * injectMPresenter, which writes the field.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.HomeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTableFragment_MembersInjector implements MembersInjector<HomeTableFragment> {
  private final Provider<HomeTablePresenter> mPresenterProvider;

  public HomeTableFragment_MembersInjector(Provider<HomeTablePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTableFragment> create(Provider<HomeTablePresenter> mPresenterProvider) {
    return new HomeTableFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTableFragment instance) {
    // A fresh get() per call, so whether fragments share one presenter depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeTableFragment instance, HomeTablePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
