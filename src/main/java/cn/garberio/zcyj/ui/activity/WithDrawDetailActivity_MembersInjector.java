/*
 * Injects the presenter of a WithDrawDetailActivity. A Provider saved at construction is read once
 * per injectMembers call, and the presenter it returns is written straight into the activity's
 * mPresenter field by the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.WithDrawDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawDetailActivity_MembersInjector implements MembersInjector<WithDrawDetailActivity> {
  private final Provider<WithDrawDetailPresenter> mPresenterProvider;

  public WithDrawDetailActivity_MembersInjector(Provider<WithDrawDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawDetailActivity> create(
      Provider<WithDrawDetailPresenter> mPresenterProvider) {
    return new WithDrawDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawDetailActivity instance) {
    // A null presenter from the Provider is written through unchanged, since nothing here checks
    // the value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithDrawDetailActivity instance,
      WithDrawDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
