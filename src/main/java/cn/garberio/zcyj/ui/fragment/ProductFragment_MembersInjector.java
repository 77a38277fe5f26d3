/*
 * Sets a ProductFragment's mPresenter to a ProductPresenter obtained from the provider kept by
 * create, with injectMembers doing the lookup and injectMPresenter the assignment.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ProductPresenter> mPresenterProvider;

  public ProductFragment_MembersInjector(Provider<ProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductFragment> create(Provider<ProductPresenter> mPresenterProvider) {
    return new ProductFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // One provider lookup per call; a repeat injection swaps in the next result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductFragment instance, ProductPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
