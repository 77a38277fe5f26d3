/*
 * Puts a ShopGuaranteePresenter into a ShopGuaranteeActivity's mPresenter. The provider given to
 * create is the only state; every injectMembers call gets a presenter from it and passes it to
 * injectMPresenter for the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopGuaranteePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopGuaranteeActivity_MembersInjector implements MembersInjector<ShopGuaranteeActivity> {
  private final Provider<ShopGuaranteePresenter> mPresenterProvider;

  public ShopGuaranteeActivity_MembersInjector(Provider<ShopGuaranteePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopGuaranteeActivity> create(Provider<ShopGuaranteePresenter> mPresenterProvider) {
    return new ShopGuaranteeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopGuaranteeActivity instance) {
    // Running this again on the same activity gives it a fresh result from the provider, replacing
    // the old one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopGuaranteeActivity instance, ShopGuaranteePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
