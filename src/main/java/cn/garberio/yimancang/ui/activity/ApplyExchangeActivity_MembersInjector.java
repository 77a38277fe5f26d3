/*
 * Dagger calls injectMembers to give ApplyExchangeActivity its presenter. The provider from create
 * or the constructor is kept until then. Each call takes one ApplyExchangePresenter from it and
 * writes it into mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ApplyExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyExchangeActivity_MembersInjector implements MembersInjector<ApplyExchangeActivity> {
  private final Provider<ApplyExchangePresenter> mPresenterProvider;

  public ApplyExchangeActivity_MembersInjector(Provider<ApplyExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyExchangeActivity> create(Provider<ApplyExchangePresenter> mPresenterProvider) {
    return new ApplyExchangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyExchangeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyExchangeActivity instance, ApplyExchangePresenter mPresenter) {
    // A plain field write, so the activity's field cannot be private.
    instance.mPresenter = mPresenter;
  }
}
