/*
 * Dagger calls injectMembers to give AfterSaleAssessActivity its presenter. The provider passed to
 * create or the constructor is stored untouched until then. Each injection takes one instance from
 * it and writes it into the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AfterSaleAssessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSaleAssessActivity_MembersInjector implements MembersInjector<AfterSaleAssessActivity> {
  private final Provider<AfterSaleAssessPresenter> mPresenterProvider;

  public AfterSaleAssessActivity_MembersInjector(Provider<AfterSaleAssessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterSaleAssessActivity> create(Provider<AfterSaleAssessPresenter> mPresenterProvider) {
    return new AfterSaleAssessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterSaleAssessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AfterSaleAssessActivity instance, AfterSaleAssessPresenter mPresenter) {
    // This is a plain field write, so the activity's field must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
