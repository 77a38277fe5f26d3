/*
 * Injects a ProductSkuPresenter into a ProductSkuFragment. The provider handed to create is the
 * only state; injectMembers asks it for a presenter and injectMPresenter assigns it to the
 * fragment's mPresenter field.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.ProductSkuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSkuFragment_MembersInjector implements MembersInjector<ProductSkuFragment> {
  private final Provider<ProductSkuPresenter> mPresenterProvider;

  public ProductSkuFragment_MembersInjector(Provider<ProductSkuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductSkuFragment> create(Provider<ProductSkuPresenter> mPresenterProvider) {
    return new ProductSkuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductSkuFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment with no check, replacing any earlier value.
   */
  public static void injectMPresenter(ProductSkuFragment instance, ProductSkuPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
