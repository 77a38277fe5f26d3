/*
 * Sets the mPresenter field of a BusinessQualificationActivity. injectMembers fetches a
 * BusinessQualificationPresenter from the stored provider and hands it to injectMPresenter, which
 * assigns it directly.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.BusinessQualificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessQualificationActivity_MembersInjector implements MembersInjector<BusinessQualificationActivity> {
  private final Provider<BusinessQualificationPresenter> mPresenterProvider;

  /**
   * The provider is kept as is and only queried when an activity is injected.
   */
  public BusinessQualificationActivity_MembersInjector(
      Provider<BusinessQualificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusinessQualificationActivity> create(
      Provider<BusinessQualificationPresenter> mPresenterProvider) {
    return new BusinessQualificationActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call asks the provider again; repeated injection overwrites mPresenter with the new
   * result.
   */
  @Override
  public void injectMembers(BusinessQualificationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field must be visible from this package for this write to compile, and null is written
   * without a check.
   */
  public static void injectMPresenter(BusinessQualificationActivity instance,
      BusinessQualificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
