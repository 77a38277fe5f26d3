/*
 * Supplies SettingInformationActivity's mPresenter when Dagger injects it; onActivityInject relies
 * on this running before attachView. The stored provider is the only state and is read once per
 * injectMembers call.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingInformationActivity_MembersInjector implements MembersInjector<SettingInformationActivity> {
  private final Provider<SettingInformationPresenter> mPresenterProvider;

  public SettingInformationActivity_MembersInjector(Provider<SettingInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingInformationActivity> create(Provider<SettingInformationPresenter> mPresenterProvider) {
    return new SettingInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingInformationActivity instance) {
    // One provider get() per injection; the binding behind the provider decides whether the
    // instance is new or reused.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingInformationActivity instance, SettingInformationPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
