/*
 * Gives ApplyCreditActivity a CreditApplicationPresenter through Dagger. The provider is held from
 * create or the constructor. On injectMembers one presenter is taken from it and written into the
 * activity's mPresenter by injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyCreditActivity_MembersInjector implements MembersInjector<ApplyCreditActivity> {
  private final Provider<CreditApplicationPresenter> mPresenterProvider;

  public ApplyCreditActivity_MembersInjector(Provider<CreditApplicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyCreditActivity> create(Provider<CreditApplicationPresenter> mPresenterProvider) {
    return new ApplyCreditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyCreditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyCreditActivity instance, CreditApplicationPresenter mPresenter) {
    // The direct assignment needs the activity's field to be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
