/*
 * Dagger member injector for CutCancelOrderFragment: injectMembers asks mPresenterProvider for an
 * AllOrderPresenter and hands it to injectMPresenter, which assigns it to the fragment's
 * mPresenter. The direct assignment works because a Kotlin lateinit var exposes its backing field
 * with the property's visibility.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.AllOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutCancelOrderFragment_MembersInjector implements MembersInjector<CutCancelOrderFragment> {
  private final Provider<AllOrderPresenter> mPresenterProvider;

  public CutCancelOrderFragment_MembersInjector(Provider<AllOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CutCancelOrderFragment> create(Provider<AllOrderPresenter> mPresenterProvider) {
    return new CutCancelOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CutCancelOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CutCancelOrderFragment instance, AllOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
