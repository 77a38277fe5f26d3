/*
 * Injects SettingGenderActivity with a SettingInformationPresenter, the same presenter type
 * SettingInformationActivity and SettingNicknameActivity receive. The provider passed to create or
 * the constructor is kept and used on every injection.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingGenderActivity_MembersInjector implements MembersInjector<SettingGenderActivity> {
  private final Provider<SettingInformationPresenter> mPresenterProvider;

  public SettingGenderActivity_MembersInjector(Provider<SettingInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingGenderActivity> create(Provider<SettingInformationPresenter> mPresenterProvider) {
    return new SettingGenderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingGenderActivity instance) {
    // get() runs on each injection; whether the presenter is shared with the other screens depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingGenderActivity instance, SettingInformationPresenter mPresenter) {
    // Sets the field directly, so it cannot be made private.
    instance.mPresenter = mPresenter;
  }
}
