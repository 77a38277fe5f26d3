/*
 * Puts an UnassessOrderPresenter into UnassessOrderFragment.mPresenter. The provider is stored at
 * construction, and each injectMembers call takes one presenter from it and routes it through the
 * static injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.UnassessOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnassessOrderFragment_MembersInjector implements MembersInjector<UnassessOrderFragment> {
  private final Provider<UnassessOrderPresenter> mPresenterProvider;

  public UnassessOrderFragment_MembersInjector(Provider<UnassessOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnassessOrderFragment> create(Provider<UnassessOrderPresenter> mPresenterProvider) {
    return new UnassessOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnassessOrderFragment instance) {
    // Without this call the fragment's lateinit presenter stays unset, and its onFragmentInject
    // would throw on attachView.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnassessOrderFragment instance, UnassessOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
