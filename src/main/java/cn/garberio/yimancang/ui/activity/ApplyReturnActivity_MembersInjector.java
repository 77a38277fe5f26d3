/*
 * Gives ApplyReturnActivity its ApplyReturnPresenter through Dagger. The provider is held from
 * create or the constructor. Each injectMembers call takes one presenter from it and writes it
 * into mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ApplyReturnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyReturnActivity_MembersInjector implements MembersInjector<ApplyReturnActivity> {
  private final Provider<ApplyReturnPresenter> mPresenterProvider;

  public ApplyReturnActivity_MembersInjector(Provider<ApplyReturnPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyReturnActivity> create(Provider<ApplyReturnPresenter> mPresenterProvider) {
    return new ApplyReturnActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyReturnActivity instance) {
    // The provider is asked anew on every call, so its scope decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyReturnActivity instance, ApplyReturnPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
