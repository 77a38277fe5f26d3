/*
 * Injects the NoticeLogisticPresenter that NoticeLogisticActivity declares as an @Inject lateinit
 * property. injectMembers fetches one presenter from the stored Provider and injectMPresenter
 * assigns it to the activity's mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.NoticeLogisticPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeLogisticActivity_MembersInjector implements MembersInjector<NoticeLogisticActivity> {
  private final Provider<NoticeLogisticPresenter> mPresenterProvider;

  public NoticeLogisticActivity_MembersInjector(Provider<NoticeLogisticPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeLogisticActivity> create(Provider<NoticeLogisticPresenter> mPresenterProvider) {
    return new NoticeLogisticActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeLogisticActivity instance) {
    // The activity calls mPresenter.attachView right after its component's inject, so the field
    // must already be set by then or the lateinit read throws.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NoticeLogisticActivity instance, NoticeLogisticPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
