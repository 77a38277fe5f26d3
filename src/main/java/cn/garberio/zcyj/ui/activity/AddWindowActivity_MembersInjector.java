/*
 * Fills an AddWindowActivity's mPresenter field with an AddWindowPresenter. injectMembers fetches
 * it from the stored provider and passes it to injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AddWindowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWindowActivity_MembersInjector implements MembersInjector<AddWindowActivity> {
  private final Provider<AddWindowPresenter> mPresenterProvider;

  public AddWindowActivity_MembersInjector(Provider<AddWindowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWindowActivity> create(
      Provider<AddWindowPresenter> mPresenterProvider) {
    return new AddWindowActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is called on each invocation; no presenter is cached in this class.
   */
  @Override
  public void injectMembers(AddWindowActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A bare field write: mPresenter must be package-visible, and a null value passes straight
   * through.
   */
  public static void injectMPresenter(AddWindowActivity instance,
      AddWindowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
