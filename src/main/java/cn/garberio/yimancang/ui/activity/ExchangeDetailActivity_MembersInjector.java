/*
 * Fills ExchangeDetailActivity.mPresenter with an ExchangeDetailPresenter. The provider is kept in
 * a final field, and injectMembers calls its get() once per injection. The result goes through the
 * static injectMPresenter, whose only effect is the field assignment, so injecting again
 * overwrites the earlier presenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ExchangeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeDetailActivity_MembersInjector implements MembersInjector<ExchangeDetailActivity> {
  private final Provider<ExchangeDetailPresenter> mPresenterProvider;

  public ExchangeDetailActivity_MembersInjector(Provider<ExchangeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeDetailActivity> create(Provider<ExchangeDetailPresenter> mPresenterProvider) {
    return new ExchangeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExchangeDetailActivity instance, ExchangeDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
