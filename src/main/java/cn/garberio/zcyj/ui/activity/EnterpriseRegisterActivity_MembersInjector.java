/*
 * Gives an EnterpriseRegisterActivity its EnterpriseRegisterPresenter. The Provider is kept from
 * construction, or from create, which only calls the constructor, and is read on each
 * injectMembers call.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EnterpriseRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseRegisterActivity_MembersInjector implements MembersInjector<EnterpriseRegisterActivity> {
  private final Provider<EnterpriseRegisterPresenter> mPresenterProvider;

  public EnterpriseRegisterActivity_MembersInjector(Provider<EnterpriseRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseRegisterActivity> create(Provider<EnterpriseRegisterPresenter> mPresenterProvider) {
    return new EnterpriseRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseRegisterActivity instance) {
    // get runs once per injection, and the presenter goes through injectMPresenter so the field is
    // written in one place for both the instance path and the static path.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EnterpriseRegisterActivity instance, EnterpriseRegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
