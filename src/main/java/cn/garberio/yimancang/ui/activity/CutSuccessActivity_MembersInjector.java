/*
 * Gives CutSuccessActivity its CutSuccessPresenter through Dagger. create wraps the Provider, and
 * injectMembers takes one presenter per activity and hands it to injectMPresenter to store in
 * mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CutSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutSuccessActivity_MembersInjector implements MembersInjector<CutSuccessActivity> {
  private final Provider<CutSuccessPresenter> mPresenterProvider;

  public CutSuccessActivity_MembersInjector(Provider<CutSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CutSuccessActivity> create(Provider<CutSuccessPresenter> mPresenterProvider) {
    return new CutSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CutSuccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it works without an injector instance.
   */
  public static void injectMPresenter(CutSuccessActivity instance, CutSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
