/*
 * Injects a LogisticDetailActivity with a LogisticDetailPresenter. The Provider from the
 * constructor, or from create, which only forwards it, is read on every injectMembers call.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.LogisticDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticDetailActivity_MembersInjector implements MembersInjector<LogisticDetailActivity> {
  private final Provider<LogisticDetailPresenter> mPresenterProvider;

  public LogisticDetailActivity_MembersInjector(Provider<LogisticDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticDetailActivity> create(Provider<LogisticDetailPresenter> mPresenterProvider) {
    return new LogisticDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller can set an already-built presenter. A second call simply overwrites the
   * field.
   */
  public static void injectMPresenter(LogisticDetailActivity instance, LogisticDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
