/*
 * Wires a ShopDecorationPresenter into a ShopDecorationActivity. create and the constructor both
 * just keep the provider; injectMembers reads one presenter from it per call and injectMPresenter
 * assigns the activity's mPresenter field, overwriting any value it held.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopDecorationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDecorationActivity_MembersInjector implements MembersInjector<ShopDecorationActivity> {
  private final Provider<ShopDecorationPresenter> mPresenterProvider;

  public ShopDecorationActivity_MembersInjector(Provider<ShopDecorationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopDecorationActivity> create(Provider<ShopDecorationPresenter> mPresenterProvider) {
    return new ShopDecorationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDecorationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Callable on its own with any presenter, which lets code outside this injector set the field
   * without a provider.
   */
  public static void injectMPresenter(ShopDecorationActivity instance, ShopDecorationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
