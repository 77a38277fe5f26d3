/*
 * Fills the mPresenter field of an ApplySupplyChainActivity through Dagger: create wraps a
 * presenter Provider, and injectMembers asks that provider for a presenter and passes it to
 * injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ApplySupplyChainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySupplyChainActivity_MembersInjector implements MembersInjector<ApplySupplyChainActivity> {
  private final Provider<ApplySupplyChainPresenter> mPresenterProvider;

  public ApplySupplyChainActivity_MembersInjector(Provider<ApplySupplyChainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplySupplyChainActivity> create(Provider<ApplySupplyChainPresenter> mPresenterProvider) {
    return new ApplySupplyChainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplySupplyChainActivity instance) {
    // Every call asks the provider again, so injecting the same activity twice may replace its
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplySupplyChainActivity instance, ApplySupplyChainPresenter mPresenter) {
    // The field is written directly, so it must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}
