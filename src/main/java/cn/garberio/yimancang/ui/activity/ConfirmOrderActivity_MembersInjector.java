/*
 * Injects a ConfirmOrderActivity by giving its mPresenter field a ConfirmOrderPresenter. create is
 * a static shortcut for the constructor. injectMembers gets the presenter from the kept provider
 * and leaves the assignment to injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<ConfirmOrderPresenter> mPresenterProvider;

  public ConfirmOrderActivity_MembersInjector(Provider<ConfirmOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(Provider<ConfirmOrderPresenter> mPresenterProvider) {
    return new ConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Stores the argument exactly as given, with no check on it.
   */
  public static void injectMPresenter(ConfirmOrderActivity instance, ConfirmOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
