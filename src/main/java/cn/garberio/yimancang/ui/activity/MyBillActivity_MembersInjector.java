/*
 * Fills MyBillActivity.mPresenter with a CreditApplicationPresenter, the presenter type that the
 * activity's field takes. injectMembers gets it from the stored provider and the static setter
 * assigns it.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBillActivity_MembersInjector implements MembersInjector<MyBillActivity> {
  private final Provider<CreditApplicationPresenter> mPresenterProvider;

  public MyBillActivity_MembersInjector(Provider<CreditApplicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBillActivity> create(Provider<CreditApplicationPresenter> mPresenterProvider) {
    return new MyBillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBillActivity instance) {
    // Each injected activity gets whatever the provider returns on this call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyBillActivity instance, CreditApplicationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
