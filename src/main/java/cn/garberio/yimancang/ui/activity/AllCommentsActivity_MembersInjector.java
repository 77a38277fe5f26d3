/*
 * Fills AllCommentsActivity's mPresenter when Dagger injects the activity. create and the
 * constructor only keep the provider. injectMembers takes an AllCommentsPresenter from it and
 * hands it to the static injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AllCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCommentsActivity_MembersInjector implements MembersInjector<AllCommentsActivity> {
  private final Provider<AllCommentsPresenter> mPresenterProvider;

  public AllCommentsActivity_MembersInjector(Provider<AllCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllCommentsActivity> create(Provider<AllCommentsPresenter> mPresenterProvider) {
    return new AllCommentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllCommentsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on an activity without an injector instance.
   */
  public static void injectMPresenter(AllCommentsActivity instance, AllCommentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
