/*
 * Assigns a ProductBaseInfoFragment its ProductBaseInfoPresenter. The injector holds only the
 * provider from create; every injectMembers call takes one presenter from it and stores it through
 * injectMPresenter in the fragment's mPresenter field.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.ProductBaseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBaseInfoFragment_MembersInjector implements MembersInjector<ProductBaseInfoFragment> {
  private final Provider<ProductBaseInfoPresenter> mPresenterProvider;

  public ProductBaseInfoFragment_MembersInjector(Provider<ProductBaseInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductBaseInfoFragment> create(Provider<ProductBaseInfoPresenter> mPresenterProvider) {
    return new ProductBaseInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductBaseInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Overwrites the field unconditionally; the static form lets a presenter from elsewhere be set
   * directly.
   */
  public static void injectMPresenter(ProductBaseInfoFragment instance, ProductBaseInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
