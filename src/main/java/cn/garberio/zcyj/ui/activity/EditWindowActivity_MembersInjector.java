/*
 * Supplies an EditWindowActivity with its EditWindowPresenter: injectMembers takes one from the
 * stored Provider and passes it to injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EditWindowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditWindowActivity_MembersInjector implements MembersInjector<EditWindowActivity> {
  private final Provider<EditWindowPresenter> mPresenterProvider;

  public EditWindowActivity_MembersInjector(Provider<EditWindowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditWindowActivity> create(Provider<EditWindowPresenter> mPresenterProvider) {
    return new EditWindowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditWindowActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds an EditWindowPresenter can set the field without a
   * provider. It writes straight to instance.mPresenter, so that field must be reachable from this
   * class.
   */
  public static void injectMPresenter(EditWindowActivity instance, EditWindowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
