/*
 * Fills a CartConfirmOrderActivity's mPresenter through Dagger: the injector holds a Provider, and
 * injectMembers takes one presenter from it and hands it to injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CartConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartConfirmOrderActivity_MembersInjector implements MembersInjector<CartConfirmOrderActivity> {
  private final Provider<CartConfirmOrderPresenter> mPresenterProvider;

  public CartConfirmOrderActivity_MembersInjector(Provider<CartConfirmOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartConfirmOrderActivity> create(Provider<CartConfirmOrderPresenter> mPresenterProvider) {
    return new CartConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartConfirmOrderActivity instance) {
    // Calling this again asks the provider again and can replace a presenter that is already set.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CartConfirmOrderActivity instance, CartConfirmOrderPresenter mPresenter) {
    // A direct field write, so mPresenter cannot become private without breaking this line.
    instance.mPresenter = mPresenter;
  }
}
