/*
 * Injects a ManagerSettingPresenter into ManagerSettingActivity. The provider given to create is
 * kept, and each injectMembers call takes a presenter from it and assigns it to the activity's
 * mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerSettingActivity_MembersInjector implements MembersInjector<ManagerSettingActivity> {
  private final Provider<ManagerSettingPresenter> mPresenterProvider;

  public ManagerSettingActivity_MembersInjector(Provider<ManagerSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerSettingActivity> create(Provider<ManagerSettingPresenter> mPresenterProvider) {
    return new ManagerSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static setter can also be called on its own, for example to put a test presenter into an
   * activity.
   */
  public static void injectMPresenter(ManagerSettingActivity instance, ManagerSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
