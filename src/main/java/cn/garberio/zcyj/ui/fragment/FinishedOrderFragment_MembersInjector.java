/*
 * Supplies a FinishedOrderFragment with a FinishedOrderPresenter: injectMembers draws one
 * presenter from the stored provider and injectMPresenter writes it into the fragment's mPresenter
 * field.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.FinishedOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedOrderFragment_MembersInjector implements MembersInjector<FinishedOrderFragment> {
  private final Provider<FinishedOrderPresenter> mPresenterProvider;

  public FinishedOrderFragment_MembersInjector(Provider<FinishedOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinishedOrderFragment> create(Provider<FinishedOrderPresenter> mPresenterProvider) {
    return new FinishedOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishedOrderFragment instance) {
    // The provider is consulted on each call rather than once, so whether fragments share a
    // presenter depends on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FinishedOrderFragment instance, FinishedOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
