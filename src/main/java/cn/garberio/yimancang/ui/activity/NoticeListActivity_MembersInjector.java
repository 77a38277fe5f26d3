/*
 * Sets a NoticeListActivity's mPresenter to a NoticeListPresenter. Only the Provider is held;
 * injectMembers asks it for a presenter per call and forwards the result to the static field
 * setter injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.NoticeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListActivity_MembersInjector implements MembersInjector<NoticeListActivity> {
  private final Provider<NoticeListPresenter> mPresenterProvider;

  public NoticeListActivity_MembersInjector(Provider<NoticeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeListActivity> create(Provider<NoticeListPresenter> mPresenterProvider) {
    return new NoticeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A null presenter is stored as is; the activity then has no presenter until it is injected
   * again.
   */
  public static void injectMPresenter(NoticeListActivity instance, NoticeListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
