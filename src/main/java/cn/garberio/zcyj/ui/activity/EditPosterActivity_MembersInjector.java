/*
 * Sets an EditPosterActivity's mPresenter. injectMembers asks the provider for an
 * EditPosterPresenter, and injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EditPosterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPosterActivity_MembersInjector implements MembersInjector<EditPosterActivity> {
  private final Provider<EditPosterPresenter> mPresenterProvider;

  public EditPosterActivity_MembersInjector(Provider<EditPosterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPosterActivity> create(
      Provider<EditPosterPresenter> mPresenterProvider) {
    return new EditPosterActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call performs a fresh provider lookup; this class keeps no presenter of its own.
   */
  @Override
  public void injectMembers(EditPosterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field write has no null check and needs mPresenter to be visible to this package.
   */
  public static void injectMPresenter(EditPosterActivity instance,
      EditPosterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
