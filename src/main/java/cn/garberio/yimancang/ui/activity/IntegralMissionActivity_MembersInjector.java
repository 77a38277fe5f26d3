/*
 * Hands IntegralMissionActivity its IntegralMissionPresenter. The constructor or create keeps the
 * provider, injectMembers asks it for an instance, and injectMPresenter assigns that instance to
 * mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.IntegralMissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralMissionActivity_MembersInjector implements MembersInjector<IntegralMissionActivity> {
  private final Provider<IntegralMissionPresenter> mPresenterProvider;

  public IntegralMissionActivity_MembersInjector(Provider<IntegralMissionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralMissionActivity> create(Provider<IntegralMissionPresenter> mPresenterProvider) {
    return new IntegralMissionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralMissionActivity instance) {
    // The provider is asked on every call; this class keeps no presenter itself.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IntegralMissionActivity instance, IntegralMissionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
