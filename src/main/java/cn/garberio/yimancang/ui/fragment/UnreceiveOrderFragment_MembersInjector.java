/*
 * Sets UnreceiveOrderFragment.mPresenter from a Provider of UnreceiveOrderPresenter. Each
 * injectMembers call fetches one presenter and hands it to injectMPresenter, which can also be
 * called directly with an existing presenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.UnreceiveOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnreceiveOrderFragment_MembersInjector implements MembersInjector<UnreceiveOrderFragment> {
  private final Provider<UnreceiveOrderPresenter> mPresenterProvider;

  public UnreceiveOrderFragment_MembersInjector(Provider<UnreceiveOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnreceiveOrderFragment> create(Provider<UnreceiveOrderPresenter> mPresenterProvider) {
    return new UnreceiveOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnreceiveOrderFragment instance) {
    // A fresh get() per call, so whether presenters are shared depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnreceiveOrderFragment instance, UnreceiveOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
