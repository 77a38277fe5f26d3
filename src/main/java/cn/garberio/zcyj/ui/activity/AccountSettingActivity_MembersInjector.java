/*
 * Fills the mPresenter field of an AccountSettingActivity. injectMembers takes an
 * AccountSettingPresenter from the stored provider and hands it to the static injectMPresenter,
 * which writes the field directly.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AccountSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivity_MembersInjector implements MembersInjector<AccountSettingActivity> {
  private final Provider<AccountSettingPresenter> mPresenterProvider;

  public AccountSettingActivity_MembersInjector(
      Provider<AccountSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountSettingActivity> create(
      Provider<AccountSettingPresenter> mPresenterProvider) {
    return new AccountSettingActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is asked once per call, so a second injection stores whatever the provider
   * returns that time.
   */
  @Override
  public void injectMembers(AccountSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field write with no null check; mPresenter must be visible to this package for the
   * assignment to compile.
   */
  public static void injectMPresenter(AccountSettingActivity instance,
      AccountSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
