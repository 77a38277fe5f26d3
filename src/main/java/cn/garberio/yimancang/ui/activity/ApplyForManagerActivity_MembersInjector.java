/*
 * Injects ApplyForManagerActivity through Dagger. The held provider gives an
 * ApplyForManagerPresenter whenever injectMembers runs. The static injectMPresenter then assigns
 * it to the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ApplyForManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyForManagerActivity_MembersInjector implements MembersInjector<ApplyForManagerActivity> {
  private final Provider<ApplyForManagerPresenter> mPresenterProvider;

  public ApplyForManagerActivity_MembersInjector(Provider<ApplyForManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyForManagerActivity> create(Provider<ApplyForManagerPresenter> mPresenterProvider) {
    return new ApplyForManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyForManagerActivity instance) {
    // The provider is asked anew on every injection; its scope decides whether the instance is
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyForManagerActivity instance, ApplyForManagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
