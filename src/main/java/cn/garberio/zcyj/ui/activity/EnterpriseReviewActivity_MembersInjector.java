/*
 * Writes an EnterpriseReviewPresenter into an EnterpriseReviewActivity's mPresenter. injectMembers
 * fetches the presenter from the Provider stored at construction and delegates the plain field
 * write to the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EnterpriseReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseReviewActivity_MembersInjector implements MembersInjector<EnterpriseReviewActivity> {
  /**
   * Held for the injector's whole life and queried anew on every injectMembers call, not once at
   * construction.
   */
  private final Provider<EnterpriseReviewPresenter> mPresenterProvider;

  public EnterpriseReviewActivity_MembersInjector(Provider<EnterpriseReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseReviewActivity> create(Provider<EnterpriseReviewPresenter> mPresenterProvider) {
    return new EnterpriseReviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseReviewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EnterpriseReviewActivity instance, EnterpriseReviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
