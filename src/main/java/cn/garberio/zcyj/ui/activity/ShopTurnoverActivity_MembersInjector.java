/*
 * Injects a ShopTurnoverPresenter into a ShopTurnoverActivity: create wraps the provider,
 * injectMembers fetches one presenter from it each call, and the static injectMPresenter writes
 * that presenter into instance.mPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ShopTurnoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopTurnoverActivity_MembersInjector implements MembersInjector<ShopTurnoverActivity> {
  private final Provider<ShopTurnoverPresenter> mPresenterProvider;

  public ShopTurnoverActivity_MembersInjector(Provider<ShopTurnoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopTurnoverActivity> create(Provider<ShopTurnoverPresenter> mPresenterProvider) {
    return new ShopTurnoverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopTurnoverActivity instance) {
    // Fetching here rather than in the constructor means the provider is consulted only when an
    // activity is actually injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShopTurnoverActivity instance, ShopTurnoverPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
