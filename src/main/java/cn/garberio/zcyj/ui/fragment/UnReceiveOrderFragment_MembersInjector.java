/*
 * Gives an UnReceiveOrderFragment its UnReceiveOrderPresenter through Dagger members injection.
 * The provider passed to create is kept, and each injectMembers call takes a presenter from it.
 * The static injectMPresenter then sets the fragment's mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.UnReceiveOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnReceiveOrderFragment_MembersInjector implements MembersInjector<UnReceiveOrderFragment> {
  private final Provider<UnReceiveOrderPresenter> mPresenterProvider;

  public UnReceiveOrderFragment_MembersInjector(Provider<UnReceiveOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnReceiveOrderFragment> create(Provider<UnReceiveOrderPresenter> mPresenterProvider) {
    return new UnReceiveOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnReceiveOrderFragment instance) {
    // get() runs on every injection, so sharing follows the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnReceiveOrderFragment instance, UnReceiveOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
