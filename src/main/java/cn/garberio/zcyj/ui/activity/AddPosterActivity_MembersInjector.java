/*
 * Populates the mPresenter field of an AddPosterActivity. injectMembers draws an
 * AddPosterPresenter from the provider and forwards it to injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AddPosterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPosterActivity_MembersInjector implements MembersInjector<AddPosterActivity> {
  private final Provider<AddPosterPresenter> mPresenterProvider;

  public AddPosterActivity_MembersInjector(Provider<AddPosterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPosterActivity> create(
      Provider<AddPosterPresenter> mPresenterProvider) {
    return new AddPosterActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider lookup happens on every call, not once at construction.
   */
  @Override
  public void injectMembers(AddPosterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The assignment needs mPresenter to be package-visible, and it has no null check, so null is
   * stored if passed.
   */
  public static void injectMPresenter(AddPosterActivity instance,
      AddPosterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
