/*
 * Wires a ChangePhonePresenter into a ChangePhoneActivity. injectMembers reads the stored provider
 * and passes the result to the static injectMPresenter, which sets mPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ChangePhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
  private final Provider<ChangePhonePresenter> mPresenterProvider;

  public ChangePhoneActivity_MembersInjector(Provider<ChangePhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePhoneActivity> create(
      Provider<ChangePhonePresenter> mPresenterProvider) {
    return new ChangePhoneActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is called anew on every injection rather than once at construction.
   */
  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment with no validation, so a null presenter ends up in the field.
   */
  public static void injectMPresenter(ChangePhoneActivity instance,
      ChangePhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
