/*
 * Sets the presenter on a RecommendHistoryActivity: injectMembers takes one presenter from the
 * stored Provider and passes it to the static injectMPresenter. That method assigns the activity's
 * mPresenter field directly, so the field has to stay reachable from this package.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.RecommendHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendHistoryActivity_MembersInjector implements MembersInjector<RecommendHistoryActivity> {
  private final Provider<RecommendHistoryPresenter> mPresenterProvider;

  public RecommendHistoryActivity_MembersInjector(Provider<RecommendHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendHistoryActivity> create(Provider<RecommendHistoryPresenter> mPresenterProvider) {
    return new RecommendHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendHistoryActivity instance) {
    // Called once per injection, and each call does a new Provider lookup.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecommendHistoryActivity instance, RecommendHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
