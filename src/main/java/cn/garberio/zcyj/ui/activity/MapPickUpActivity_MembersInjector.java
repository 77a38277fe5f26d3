/*
 * Sets a MapPickUpActivity's mPresenter to an AccountSettingPresenter, read on each injectMembers
 * call from the Provider given at construction and written through the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AccountSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPickUpActivity_MembersInjector implements MembersInjector<MapPickUpActivity> {
  private final Provider<AccountSettingPresenter> mPresenterProvider;

  public MapPickUpActivity_MembersInjector(Provider<AccountSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapPickUpActivity> create(Provider<AccountSettingPresenter> mPresenterProvider) {
    return new MapPickUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapPickUpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment with no checks, callable with a presenter obtained anywhere.
   */
  public static void injectMPresenter(MapPickUpActivity instance, AccountSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
