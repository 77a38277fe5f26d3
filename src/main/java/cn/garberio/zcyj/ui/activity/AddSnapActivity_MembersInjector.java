/*
 * Injects an AddSnapPresenter into the mPresenter field of an AddSnapActivity. injectMembers pulls
 * from the provider and delegates to injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AddSnapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSnapActivity_MembersInjector implements MembersInjector<AddSnapActivity> {
  private final Provider<AddSnapPresenter> mPresenterProvider;

  public AddSnapActivity_MembersInjector(Provider<AddSnapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSnapActivity> create(
      Provider<AddSnapPresenter> mPresenterProvider) {
    return new AddSnapActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is asked once per injection, and the result is assigned immediately.
   */
  @Override
  public void injectMembers(AddSnapActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns without checks, so null is stored unchanged; the field must be visible to this
   * package.
   */
  public static void injectMPresenter(AddSnapActivity instance,
      AddSnapPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
