/*
 * Supplies a MerchantMainActivity with a MainPresenter from the stored Provider. injectMembers
 * does the lookup, and injectMPresenter does the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantMainActivity_MembersInjector implements MembersInjector<MerchantMainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MerchantMainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MerchantMainActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new MerchantMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MerchantMainActivity instance) {
    // The provider is asked again on every call, so repeated injection overwrites the field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MerchantMainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
