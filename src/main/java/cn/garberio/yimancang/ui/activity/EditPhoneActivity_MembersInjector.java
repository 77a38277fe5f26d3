/*
 * Writes a SettingAccountPresenter into EditPhoneActivity.mPresenter. injectMembers takes one
 * presenter from the provider per call and passes it to the static injectMPresenter. That method
 * does nothing but assign the field, so the activity's field must be reachable from this package.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SettingAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhoneActivity_MembersInjector implements MembersInjector<EditPhoneActivity> {
  private final Provider<SettingAccountPresenter> mPresenterProvider;

  public EditPhoneActivity_MembersInjector(Provider<SettingAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPhoneActivity> create(Provider<SettingAccountPresenter> mPresenterProvider) {
    return new EditPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPhoneActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditPhoneActivity instance, SettingAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
