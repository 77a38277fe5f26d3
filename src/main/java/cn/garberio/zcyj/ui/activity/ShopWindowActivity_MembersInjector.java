/*
 * Sets a ShopWindowActivity's mPresenter to a ShopWindowPresenter taken from the provider passed
 * to create; injectMembers does the lookup and injectMPresenter the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopWindowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopWindowActivity_MembersInjector implements MembersInjector<ShopWindowActivity> {
  private final Provider<ShopWindowPresenter> mPresenterProvider;

  public ShopWindowActivity_MembersInjector(Provider<ShopWindowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopWindowActivity> create(Provider<ShopWindowPresenter> mPresenterProvider) {
    return new ShopWindowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopWindowActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Any earlier presenter in the field is replaced; the static form allows a presenter from
   * elsewhere to be assigned without this injector.
   */
  public static void injectMPresenter(ShopWindowActivity instance, ShopWindowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
