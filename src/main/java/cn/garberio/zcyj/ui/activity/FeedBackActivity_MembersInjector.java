/*
 * Injects a FeedBackActivity by pulling a FeedBackActivityPresenter from the stored Provider and
 * assigning it to mPresenter through injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.FeedBackActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackActivityPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<FeedBackActivityPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the given presenter as is, with no check. A null argument leaves the activity's field
   * null.
   */
  public static void injectMPresenter(FeedBackActivity instance, FeedBackActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
