/*
 * Gives a ShopActivityFragment the ShopActivityPresenter from a held Provider. create and the
 * constructor only store the provider, and nothing is fetched until injectMembers runs, which gets
 * a presenter and passes it to injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.ShopActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivityFragment_MembersInjector implements MembersInjector<ShopActivityFragment> {
  private final Provider<ShopActivityPresenter> mPresenterProvider;

  public ShopActivityFragment_MembersInjector(Provider<ShopActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopActivityFragment> create(Provider<ShopActivityPresenter> mPresenterProvider) {
    return new ShopActivityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopActivityFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopActivityFragment instance, ShopActivityPresenter mPresenter) {
    // This is a direct assignment, so the field must be visible from this class's package.
    instance.mPresenter = mPresenter;
  }
}
