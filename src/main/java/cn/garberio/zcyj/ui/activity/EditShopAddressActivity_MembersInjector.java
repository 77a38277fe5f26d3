/*
 * Sets an EditShopAddressActivity's mPresenter. injectMembers takes one presenter from the
 * Provider per call and assigns it through injectMPresenter, so injecting the same activity twice
 * replaces the presenter with whatever the provider returns next. Until injection runs, the field
 * keeps its initial value.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EditShopAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShopAddressActivity_MembersInjector implements MembersInjector<EditShopAddressActivity> {
  private final Provider<EditShopAddressPresenter> mPresenterProvider;

  public EditShopAddressActivity_MembersInjector(Provider<EditShopAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditShopAddressActivity> create(Provider<EditShopAddressPresenter> mPresenterProvider) {
    return new EditShopAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditShopAddressActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so it must be reachable from this package.
   */
  public static void injectMPresenter(EditShopAddressActivity instance, EditShopAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
