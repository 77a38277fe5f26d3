/*
 * Dagger member injector for CutSuccessOrderFragment: the constructor stores a CuttingPresenter
 * provider, create wraps that constructor, and injectMembers fetches one presenter per call and
 * sets it through injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.CuttingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutSuccessOrderFragment_MembersInjector implements MembersInjector<CutSuccessOrderFragment> {
  private final Provider<CuttingPresenter> mPresenterProvider;

  public CutSuccessOrderFragment_MembersInjector(Provider<CuttingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CutSuccessOrderFragment> create(Provider<CuttingPresenter> mPresenterProvider) {
    return new CutSuccessOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CutSuccessOrderFragment instance) {
    // Each injection calls get() again; whether that gives back a shared presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CutSuccessOrderFragment instance, CuttingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
