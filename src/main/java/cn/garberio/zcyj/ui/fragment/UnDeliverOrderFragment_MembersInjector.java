/*
 * Fills an UnDeliverOrderFragment's mPresenter through Dagger's MembersInjector. The instance
 * keeps the provider handed to create, and injectMembers asks it for a presenter. That presenter
 * goes through the static injectMPresenter, which callers can also use directly.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.UnDeliverOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnDeliverOrderFragment_MembersInjector implements MembersInjector<UnDeliverOrderFragment> {
  private final Provider<UnDeliverOrderPresenter> mPresenterProvider;

  public UnDeliverOrderFragment_MembersInjector(Provider<UnDeliverOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnDeliverOrderFragment> create(Provider<UnDeliverOrderPresenter> mPresenterProvider) {
    return new UnDeliverOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnDeliverOrderFragment instance) {
    // One get() per injection; the provider's scope decides whether the presenter is shared or
    // new.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnDeliverOrderFragment instance, UnDeliverOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
