/*
 * Sets an AddSinceLiftActivity's mPresenter to an AddSinceLiftPresenter. injectMembers takes the
 * presenter from the stored provider, and injectMPresenter writes it into the field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AddSinceLiftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSinceLiftActivity_MembersInjector implements MembersInjector<AddSinceLiftActivity> {
  private final Provider<AddSinceLiftPresenter> mPresenterProvider;

  public AddSinceLiftActivity_MembersInjector(Provider<AddSinceLiftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSinceLiftActivity> create(
      Provider<AddSinceLiftPresenter> mPresenterProvider) {
    return new AddSinceLiftActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A new provider call happens on each invocation, so whatever the provider returns that time
   * replaces the earlier field value.
   */
  @Override
  public void injectMembers(AddSinceLiftActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly with no null check; a null presenter is kept as given.
   */
  public static void injectMPresenter(AddSinceLiftActivity instance,
      AddSinceLiftPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
