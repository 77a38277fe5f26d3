/*
 * Puts a FillManagerPresenter into FillManagerActivity. The provider kept at construction supplies
 * a presenter each time injectMembers runs, and injectMPresenter writes it into the activity's
 * field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.FillManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillManagerActivity_MembersInjector implements MembersInjector<FillManagerActivity> {
  private final Provider<FillManagerPresenter> mPresenterProvider;

  public FillManagerActivity_MembersInjector(Provider<FillManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillManagerActivity> create(Provider<FillManagerPresenter> mPresenterProvider) {
    return new FillManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillManagerActivity instance) {
    // Each call asks the provider again; its scope decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FillManagerActivity instance, FillManagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
