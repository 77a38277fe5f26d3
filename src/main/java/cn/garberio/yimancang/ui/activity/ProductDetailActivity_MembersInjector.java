/*
 * Supplies a ProductDetailActivity with a ProductDetailPresenter. Only the Provider is kept;
 * injectMembers obtains a presenter from it at injection time and forwards it to injectMPresenter,
 * which assigns instance.mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> mPresenterProvider;

  public ProductDetailActivity_MembersInjector(Provider<ProductDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(Provider<ProductDetailPresenter> mPresenterProvider) {
    return new ProductDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write with no other side effects; the presenter is not told about the activity
   * here, and a null is stored as given.
   */
  public static void injectMPresenter(ProductDetailActivity instance, ProductDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
