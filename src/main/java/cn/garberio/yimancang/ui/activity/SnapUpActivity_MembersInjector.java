/*
 * Sets SnapUpActivity's mPresenter to a SnapUpPresenter from the provider held since construction
 * when Dagger injects the activity.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SnapUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapUpActivity_MembersInjector implements MembersInjector<SnapUpActivity> {
  private final Provider<SnapUpPresenter> mPresenterProvider;

  public SnapUpActivity_MembersInjector(Provider<SnapUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnapUpActivity> create(Provider<SnapUpPresenter> mPresenterProvider) {
    return new SnapUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnapUpActivity instance) {
    // The provider is queried each time; its binding decides sharing.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SnapUpActivity instance, SnapUpPresenter mPresenter) {
    // Writes straight to the field, so it cannot be private.
    instance.mPresenter = mPresenter;
  }
}
