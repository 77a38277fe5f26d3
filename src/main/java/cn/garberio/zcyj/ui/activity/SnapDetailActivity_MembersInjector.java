/*
 * Provides a SnapDetailActivity with its SnapDetailPresenter: the stored provider is asked for a
 * presenter whenever injectMembers runs, and injectMPresenter writes it into mPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.SnapDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapDetailActivity_MembersInjector implements MembersInjector<SnapDetailActivity> {
  private final Provider<SnapDetailPresenter> mPresenterProvider;

  public SnapDetailActivity_MembersInjector(Provider<SnapDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnapDetailActivity> create(Provider<SnapDetailPresenter> mPresenterProvider) {
    return new SnapDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnapDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Only assigns; the field keeps this value until the next injection, and mPresenter must be
   * reachable from this package.
   */
  public static void injectMPresenter(SnapDetailActivity instance, SnapDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
