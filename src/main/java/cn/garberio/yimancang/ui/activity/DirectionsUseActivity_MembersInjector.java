/*
 * Supplies DirectionsUseActivity's mPresenter for Dagger. create keeps the Provider of
 * DirectionsUsePresenter, and injectMembers draws one presenter from it and passes it to
 * injectMPresenter, which writes it straight into the field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.DirectionsUsePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionsUseActivity_MembersInjector implements MembersInjector<DirectionsUseActivity> {
  private final Provider<DirectionsUsePresenter> mPresenterProvider;

  public DirectionsUseActivity_MembersInjector(Provider<DirectionsUsePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DirectionsUseActivity> create(Provider<DirectionsUsePresenter> mPresenterProvider) {
    return new DirectionsUseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DirectionsUseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DirectionsUseActivity instance, DirectionsUsePresenter mPresenter) {
    // Any presenter the activity already held is overwritten.
    instance.mPresenter = mPresenter;
  }
}
