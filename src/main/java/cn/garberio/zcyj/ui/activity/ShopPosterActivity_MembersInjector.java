/*
 * Assigns a ShopPosterActivity its ShopPosterPresenter: injectMembers draws one presenter from the
 * stored provider and injectMPresenter writes it into the activity's mPresenter field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopPosterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopPosterActivity_MembersInjector implements MembersInjector<ShopPosterActivity> {
  private final Provider<ShopPosterPresenter> mPresenterProvider;

  public ShopPosterActivity_MembersInjector(Provider<ShopPosterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopPosterActivity> create(Provider<ShopPosterPresenter> mPresenterProvider) {
    return new ShopPosterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopPosterActivity instance) {
    // The provider is asked each time this runs, not once at construction, so the presenter's
    // lifetime follows the provider's binding rather than this injector.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopPosterActivity instance, ShopPosterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
