/*
 * Gives a ShopSettingActivity its ShopSettingPresenter. The injector keeps the provider it was
 * built with; injectMembers takes one presenter from it per call and stores it through
 * injectMPresenter in the activity's mPresenter field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSettingActivity_MembersInjector implements MembersInjector<ShopSettingActivity> {
  private final Provider<ShopSettingPresenter> mPresenterProvider;

  public ShopSettingActivity_MembersInjector(Provider<ShopSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopSettingActivity> create(Provider<ShopSettingPresenter> mPresenterProvider) {
    return new ShopSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assignment only; the activity must not rely on mPresenter before this has run.
   */
  public static void injectMPresenter(ShopSettingActivity instance, ShopSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
