/*
 * Gives a ChangePwdActivity its mPresenter. injectMembers pulls a ChangePwdPresenter from the
 * provider, and injectMPresenter stores it in the field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> mPresenterProvider;

  public ChangePwdActivity_MembersInjector(Provider<ChangePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> mPresenterProvider) {
    return new ChangePwdActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each invocation performs its own provider lookup; nothing is cached in this class.
   */
  @Override
  public void injectMembers(ChangePwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable without a provider to set the field by hand; no null check is made.
   */
  public static void injectMPresenter(ChangePwdActivity instance,
      ChangePwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
