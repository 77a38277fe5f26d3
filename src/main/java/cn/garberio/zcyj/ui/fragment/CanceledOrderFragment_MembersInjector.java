/*
 * Injects a CanceledOrderPresenter into a CanceledOrderFragment. The provider passed to create is
 * the injector's only state; each injectMembers call obtains one presenter from it and hands it to
 * injectMPresenter, which assigns mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.CanceledOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CanceledOrderFragment_MembersInjector implements MembersInjector<CanceledOrderFragment> {
  private final Provider<CanceledOrderPresenter> mPresenterProvider;

  public CanceledOrderFragment_MembersInjector(Provider<CanceledOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CanceledOrderFragment> create(Provider<CanceledOrderPresenter> mPresenterProvider) {
    return new CanceledOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CanceledOrderFragment instance) {
    // The fragment must be injected before it first touches mPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CanceledOrderFragment instance, CanceledOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
