/*
 * Gives EvaluateDetailActivity its EvaluateDetailPresenter. Each injectMembers call fetches one
 * presenter from the stored provider and sets it through injectMPresenter. Calling injectMembers
 * twice replaces the field with whatever the provider returns the second time. The static setter
 * does no checks of its own.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.EvaluateDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateDetailActivity_MembersInjector implements MembersInjector<EvaluateDetailActivity> {
  private final Provider<EvaluateDetailPresenter> mPresenterProvider;

  public EvaluateDetailActivity_MembersInjector(Provider<EvaluateDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateDetailActivity> create(Provider<EvaluateDetailPresenter> mPresenterProvider) {
    return new EvaluateDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EvaluateDetailActivity instance, EvaluateDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
