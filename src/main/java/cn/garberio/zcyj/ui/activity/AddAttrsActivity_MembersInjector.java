/*
 * Sets the mPresenter field of an AddAttrsActivity. injectMembers asks the provider for an
 * AttrBusinessPresenter, and injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.AttrBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAttrsActivity_MembersInjector implements MembersInjector<AddAttrsActivity> {
  private final Provider<AttrBusinessPresenter> mPresenterProvider;

  public AddAttrsActivity_MembersInjector(Provider<AttrBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddAttrsActivity> create(
      Provider<AttrBusinessPresenter> mPresenterProvider) {
    return new AddAttrsActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call fetches again from the provider, so repeated injection may replace the field with a
   * different object.
   */
  @Override
  public void injectMembers(AddAttrsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A null passed in is stored as is, because nothing is checked before the assignment.
   */
  public static void injectMPresenter(AddAttrsActivity instance,
      AttrBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
