/*
 * Puts a SearchPresenter into the mPresenter field of an OrderSearchActivity. The injector only
 * holds the Provider, and injectMembers takes a presenter from it and hands it to
 * injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSearchActivity_MembersInjector implements MembersInjector<OrderSearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public OrderSearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSearchActivity> create(Provider<SearchPresenter> mPresenterProvider) {
    return new OrderSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSearchActivity instance) {
    // A fresh get() per injection means the presenter type's own scoping decides whether instances
    // are reused.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderSearchActivity instance, SearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
