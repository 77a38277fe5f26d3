/*
 * Assigns an UnpaidOrderPresenter to UnpaidOrderFragment.mPresenter. create and the constructor
 * keep the provider, and injectMembers asks it for one presenter per call before passing it to
 * injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.UnpaidOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpaidOrderFragment_MembersInjector implements MembersInjector<UnpaidOrderFragment> {
  private final Provider<UnpaidOrderPresenter> mPresenterProvider;

  public UnpaidOrderFragment_MembersInjector(Provider<UnpaidOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnpaidOrderFragment> create(Provider<UnpaidOrderPresenter> mPresenterProvider) {
    return new UnpaidOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnpaidOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnpaidOrderFragment instance, UnpaidOrderPresenter mPresenter) {
    // A second injection replaces the presenter the adapter may already hold.
    instance.mPresenter = mPresenter;
  }
}
