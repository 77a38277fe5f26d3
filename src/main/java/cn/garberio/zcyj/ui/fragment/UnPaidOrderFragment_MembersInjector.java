/*
 * Injects an UnPaidOrderPresenter into an UnPaidOrderFragment for Dagger. create stores the
 * provider, and injectMembers pulls a presenter from it. That presenter is passed to the static
 * injectMPresenter, which only assigns mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.UnPaidOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnPaidOrderFragment_MembersInjector implements MembersInjector<UnPaidOrderFragment> {
  private final Provider<UnPaidOrderPresenter> mPresenterProvider;

  public UnPaidOrderFragment_MembersInjector(Provider<UnPaidOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnPaidOrderFragment> create(Provider<UnPaidOrderPresenter> mPresenterProvider) {
    return new UnPaidOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnPaidOrderFragment instance) {
    // The presenter comes from get() at each call; the provider's scope governs reuse.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnPaidOrderFragment instance, UnPaidOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
