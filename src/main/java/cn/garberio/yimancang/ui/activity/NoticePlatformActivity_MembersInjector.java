/*
 * Gives NoticePlatformActivity the NoticePlatformPresenter behind its @Inject lateinit mPresenter.
 * The injector keeps a Provider, fetches a presenter from it on each injectMembers call, and
 * assigns it through injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.NoticePlatformPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticePlatformActivity_MembersInjector implements MembersInjector<NoticePlatformActivity> {
  private final Provider<NoticePlatformPresenter> mPresenterProvider;

  public NoticePlatformActivity_MembersInjector(Provider<NoticePlatformPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticePlatformActivity> create(Provider<NoticePlatformPresenter> mPresenterProvider) {
    return new NoticePlatformActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticePlatformActivity instance) {
    // The activity's initViews calls getPlatNoticeList on this presenter, so the assignment has to
    // happen before the first request is made.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NoticePlatformActivity instance, NoticePlatformPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
