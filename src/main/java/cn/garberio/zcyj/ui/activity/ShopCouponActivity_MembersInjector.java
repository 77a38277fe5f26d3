/*
 * Supplies a ShopCouponActivity with its ShopCouponPresenter: the provider stored at construction
 * is queried once per injectMembers call, and the static injectMPresenter writes the result into
 * mPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCouponActivity_MembersInjector implements MembersInjector<ShopCouponActivity> {
  private final Provider<ShopCouponPresenter> mPresenterProvider;

  public ShopCouponActivity_MembersInjector(Provider<ShopCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopCouponActivity> create(Provider<ShopCouponPresenter> mPresenterProvider) {
    return new ShopCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopCouponActivity instance) {
    // No check is made on the provider's result; it is assigned exactly as returned.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopCouponActivity instance, ShopCouponPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
