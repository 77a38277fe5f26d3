/*
 * Assigns an ApplyEntryPresenter to EnterpriseApplyEntryActivity.mPresenter. The provider given to
 * the constructor or to create is stored and queried once per injectMembers call. The result goes
 * through the static injectMPresenter, which performs only the field write and can also inject a
 * presenter supplied by other code.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ApplyEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseApplyEntryActivity_MembersInjector implements MembersInjector<EnterpriseApplyEntryActivity> {
  private final Provider<ApplyEntryPresenter> mPresenterProvider;

  public EnterpriseApplyEntryActivity_MembersInjector(Provider<ApplyEntryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseApplyEntryActivity> create(Provider<ApplyEntryPresenter> mPresenterProvider) {
    return new EnterpriseApplyEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseApplyEntryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EnterpriseApplyEntryActivity instance, ApplyEntryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
