/*
 * Writes a ShopGoodsPresenter into the lateinit mPresenter of ShopGoodsFragment. injectMembers
 * takes one presenter from the stored provider per call and passes it to injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.ShopGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopGoodsFragment_MembersInjector implements MembersInjector<ShopGoodsFragment> {
  private final Provider<ShopGoodsPresenter> mPresenterProvider;

  public ShopGoodsFragment_MembersInjector(Provider<ShopGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopGoodsFragment> create(Provider<ShopGoodsPresenter> mPresenterProvider) {
    return new ShopGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopGoodsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopGoodsFragment instance, ShopGoodsPresenter mPresenter) {
    // Until this runs, reading the lateinit mPresenter in ShopGoodsFragment throws, and its
    // onFragmentInject calls attachView on it.
    instance.mPresenter = mPresenter;
  }
}
