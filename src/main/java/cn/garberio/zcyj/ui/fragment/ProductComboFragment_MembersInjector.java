/*
 * Gives a ProductComboFragment a ProductComboPresenter: injectMembers takes one from the stored
 * provider and the static injectMPresenter writes it into mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.ProductComboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductComboFragment_MembersInjector implements MembersInjector<ProductComboFragment> {
  private final Provider<ProductComboPresenter> mPresenterProvider;

  public ProductComboFragment_MembersInjector(Provider<ProductComboPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductComboFragment> create(Provider<ProductComboPresenter> mPresenterProvider) {
    return new ProductComboFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductComboFragment instance) {
    // The fragment has no presenter from this injector until this runs, so it must happen before
    // the fragment uses mPresenter; each run asks the provider again.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductComboFragment instance, ProductComboPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
