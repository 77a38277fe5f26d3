/*
 * Gives SettingNicknameActivity a SettingInformationPresenter through its mPresenter field when
 * Dagger injects it. This is the same presenter type used by the profile and gender screens, and
 * it comes from the provider kept at construction.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNicknameActivity_MembersInjector implements MembersInjector<SettingNicknameActivity> {
  private final Provider<SettingInformationPresenter> mPresenterProvider;

  public SettingNicknameActivity_MembersInjector(Provider<SettingInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingNicknameActivity> create(Provider<SettingInformationPresenter> mPresenterProvider) {
    return new SettingNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingNicknameActivity instance) {
    // Calls get() on every injection; sharing across screens depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingNicknameActivity instance, SettingInformationPresenter mPresenter) {
    // Direct field assignment, so the field must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
