/*
 * Puts a ChoseBankPresenter into ChoseBankActivity's mPresenter field for Dagger. create wraps the
 * Provider, and each injectMembers call takes one presenter from it and hands it to
 * injectMPresenter, which sets the field directly.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ChoseBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseBankActivity_MembersInjector implements MembersInjector<ChoseBankActivity> {
  private final Provider<ChoseBankPresenter> mPresenterProvider;

  public ChoseBankActivity_MembersInjector(Provider<ChoseBankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseBankActivity> create(Provider<ChoseBankPresenter> mPresenterProvider) {
    return new ChoseBankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoseBankActivity instance) {
    // This is the only place the provider is read, once per injected activity.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChoseBankActivity instance, ChoseBankPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
