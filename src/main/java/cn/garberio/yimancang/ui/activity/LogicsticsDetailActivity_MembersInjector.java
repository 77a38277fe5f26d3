/*
 * Dagger members injector for LogicsticsDetailActivity. injectMembers gets one
 * LogicsticsDetailPresenter from the provider per call and hands it to injectMPresenter, which
 * sets the mPresenter field directly. Calling attachView stays the activity's job, in its own
 * onActivityInject.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.LogicsticsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogicsticsDetailActivity_MembersInjector implements MembersInjector<LogicsticsDetailActivity> {
  private final Provider<LogicsticsDetailPresenter> mPresenterProvider;

  public LogicsticsDetailActivity_MembersInjector(Provider<LogicsticsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogicsticsDetailActivity> create(Provider<LogicsticsDetailPresenter> mPresenterProvider) {
    return new LogicsticsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogicsticsDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LogicsticsDetailActivity instance, LogicsticsDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
