/*
 * Supplies a CreditApplicationActivity with its CreditApplicationPresenter. The provider passed to
 * the constructor or to create is kept in a final field. injectMembers takes a presenter from it,
 * and injectMPresenter writes that presenter into the activity's mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditApplicationActivity_MembersInjector implements MembersInjector<CreditApplicationActivity> {
  private final Provider<CreditApplicationPresenter> mPresenterProvider;

  public CreditApplicationActivity_MembersInjector(Provider<CreditApplicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreditApplicationActivity> create(Provider<CreditApplicationPresenter> mPresenterProvider) {
    return new CreditApplicationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreditApplicationActivity instance) {
    // Nothing else on the activity is touched; mPresenter is the only member this injector sets.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreditApplicationActivity instance, CreditApplicationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
