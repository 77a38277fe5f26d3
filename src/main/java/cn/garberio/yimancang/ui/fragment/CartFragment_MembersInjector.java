/*
 * Dagger member injector for CartFragment: it keeps a provider of CartPresenter, and injectMembers
 * pulls one presenter from it and writes it into the fragment's mPresenter field. The static
 * injectMPresenter does only that write, for callers that already hold a presenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter> mPresenterProvider;

  public CartFragment_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<CartPresenter> mPresenterProvider) {
    return new CartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CartFragment instance, CartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
