/*
 * Hands a ShopHomePresenter to a ShopHomeFragmnet. The provider is saved once, and every
 * injectMembers call fetches a presenter from it and assigns it through injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.ShopHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopHomeFragmnet_MembersInjector implements MembersInjector<ShopHomeFragmnet> {
  private final Provider<ShopHomePresenter> mPresenterProvider;

  public ShopHomeFragmnet_MembersInjector(Provider<ShopHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the constructor: it only keeps the provider and fetches nothing yet.
   */
  public static MembersInjector<ShopHomeFragmnet> create(Provider<ShopHomePresenter> mPresenterProvider) {
    return new ShopHomeFragmnet_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopHomeFragmnet instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopHomeFragmnet instance, ShopHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
