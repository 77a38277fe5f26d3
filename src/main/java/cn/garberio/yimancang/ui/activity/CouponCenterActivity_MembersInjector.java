/*
 * Assigns a CouponCenterPresenter to a CouponCenterActivity's mPresenter field. The only state
 * held is the provider. It is final, set once by the constructor or by create, and asked on every
 * injectMembers call.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CouponCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponCenterActivity_MembersInjector implements MembersInjector<CouponCenterActivity> {
  private final Provider<CouponCenterPresenter> mPresenterProvider;

  public CouponCenterActivity_MembersInjector(Provider<CouponCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponCenterActivity> create(Provider<CouponCenterPresenter> mPresenterProvider) {
    return new CouponCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponCenterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller can inject a ready presenter without building this object.
   */
  public static void injectMPresenter(CouponCenterActivity instance, CouponCenterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
