/*
 * Sets ShopActivity's mPresenter to a ShopPresenter when Dagger injects the activity, using the
 * provider stored at construction.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ShopPresenter> mPresenterProvider;

  public ShopActivity_MembersInjector(Provider<ShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopActivity> create(Provider<ShopPresenter> mPresenterProvider) {
    return new ShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    // The provider is asked each time; its binding decides if the presenter is reused.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopActivity instance, ShopPresenter mPresenter) {
    // Writes the field directly, so it must not be private.
    instance.mPresenter = mPresenter;
  }
}
