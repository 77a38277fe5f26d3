/*
 * Sets the mPresenter of an SKUManagerActivity from a Provider of AttrBusinessPresenter;
 * injectMembers gets one presenter from the provider and injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AttrBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SKUManagerActivity_MembersInjector implements MembersInjector<SKUManagerActivity> {
  private final Provider<AttrBusinessPresenter> mPresenterProvider;

  public SKUManagerActivity_MembersInjector(Provider<AttrBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SKUManagerActivity> create(Provider<AttrBusinessPresenter> mPresenterProvider) {
    return new SKUManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SKUManagerActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The presenter here is an AttrBusinessPresenter, not one named after the activity, so the
   * activity's mPresenter field has to be declared with a type that accepts it.
   */
  public static void injectMPresenter(SKUManagerActivity instance, AttrBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
