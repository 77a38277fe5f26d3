/*
 * Fills the presenter field of a RefundDetailActivity: create wraps a Provider of
 * RefundDetailPresenter, and injectMembers pulls one presenter from it and hands it to
 * injectMPresenter, which writes instance.mPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.RefundDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundDetailActivity_MembersInjector implements MembersInjector<RefundDetailActivity> {
  private final Provider<RefundDetailPresenter> mPresenterProvider;

  public RefundDetailActivity_MembersInjector(Provider<RefundDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundDetailActivity> create(Provider<RefundDetailPresenter> mPresenterProvider) {
    return new RefundDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundDetailActivity instance) {
    // A presenter is fetched on every call, so injecting the same activity twice replaces its
    // earlier presenter with whatever the provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RefundDetailActivity instance, RefundDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
