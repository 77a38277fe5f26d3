/*
 * Sets an AllOrderFragment's mPresenter to an AllOrderPresenter: create keeps the provider,
 * injectMembers asks it for one presenter per call, and injectMPresenter performs the field
 * assignment.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.AllOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllOrderFragment_MembersInjector implements MembersInjector<AllOrderFragment> {
  private final Provider<AllOrderPresenter> mPresenterProvider;

  public AllOrderFragment_MembersInjector(Provider<AllOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllOrderFragment> create(Provider<AllOrderPresenter> mPresenterProvider) {
    return new AllOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllOrderFragment instance) {
    // A second injection of the same fragment replaces its presenter with the provider's next
    // result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AllOrderFragment instance, AllOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
