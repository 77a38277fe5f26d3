/*
 * Dagger uses this to put an AboutUsPresenter into ApplyOpenShopActivity's mPresenter. The
 * provider is stored at construction. injectMembers takes one instance from it per call and passes
 * it to injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyOpenShopActivity_MembersInjector implements MembersInjector<ApplyOpenShopActivity> {
  private final Provider<AboutUsPresenter> mPresenterProvider;

  public ApplyOpenShopActivity_MembersInjector(Provider<AboutUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyOpenShopActivity> create(Provider<AboutUsPresenter> mPresenterProvider) {
    return new ApplyOpenShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyOpenShopActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyOpenShopActivity instance, AboutUsPresenter mPresenter) {
    // Direct assignment, so the field must be visible to this package.
    instance.mPresenter = mPresenter;
  }
}
