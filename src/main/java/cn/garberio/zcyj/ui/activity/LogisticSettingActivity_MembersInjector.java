/*
 * Fills a LogisticSettingActivity's mPresenter with a LogisticSettingPresenter. injectMembers gets
 * it from the stored Provider and the static injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.LogisticSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticSettingActivity_MembersInjector implements MembersInjector<LogisticSettingActivity> {
  private final Provider<LogisticSettingPresenter> mPresenterProvider;

  public LogisticSettingActivity_MembersInjector(Provider<LogisticSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticSettingActivity> create(Provider<LogisticSettingPresenter> mPresenterProvider) {
    return new LogisticSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticSettingActivity instance) {
    // The provider is asked once per injection, so each call can replace the presenter already in
    // the field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LogisticSettingActivity instance, LogisticSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
