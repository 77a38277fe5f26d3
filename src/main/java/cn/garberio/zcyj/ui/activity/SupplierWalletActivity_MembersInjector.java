/*
 * Fills the mPresenter field of a SupplierWalletActivity through Dagger's MembersInjector
 * contract. create or the constructor keeps a Provider, and each injectMembers call asks it for a
 * presenter and hands that to injectMPresenter, which writes the field directly.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.SupplierWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierWalletActivity_MembersInjector implements MembersInjector<SupplierWalletActivity> {
  private final Provider<SupplierWalletPresenter> mPresenterProvider;

  public SupplierWalletActivity_MembersInjector(Provider<SupplierWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplierWalletActivity> create(
      Provider<SupplierWalletPresenter> mPresenterProvider) {
    return new SupplierWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplierWalletActivity instance) {
    // Each call fetches from the Provider again, so the binding's scope decides whether activities
    // share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SupplierWalletActivity instance,
      SupplierWalletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
