/*
 * Sets an EditShopNameActivity's mPresenter to an EditShopNamePresenter drawn from the Provider
 * given at construction. create only wraps the constructor.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EditShopNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShopNameActivity_MembersInjector implements MembersInjector<EditShopNameActivity> {
  private final Provider<EditShopNamePresenter> mPresenterProvider;

  public EditShopNameActivity_MembersInjector(Provider<EditShopNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditShopNameActivity> create(Provider<EditShopNamePresenter> mPresenterProvider) {
    return new EditShopNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditShopNameActivity instance) {
    // Each call asks the provider again through get and then writes the field, so a second
    // injection replaces the presenter already there.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditShopNameActivity instance, EditShopNamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
