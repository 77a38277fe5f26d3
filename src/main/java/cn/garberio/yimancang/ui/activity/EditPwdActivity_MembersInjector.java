/*
 * Supplies EditPwdActivity with its SettingAccountPresenter. create only wraps the given provider.
 * Every injectMembers call reads one presenter from it and passes it to injectMPresenter, a static
 * helper that just sets mPresenter and can also be called on its own.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SettingAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPwdActivity_MembersInjector implements MembersInjector<EditPwdActivity> {
  private final Provider<SettingAccountPresenter> mPresenterProvider;

  public EditPwdActivity_MembersInjector(Provider<SettingAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPwdActivity> create(Provider<SettingAccountPresenter> mPresenterProvider) {
    return new EditPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditPwdActivity instance, SettingAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
