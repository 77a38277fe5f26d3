/*
 * Puts an EditAddressPresenter into the mPresenter field of an EditAddressActivity. On each
 * injectMembers call the instance method asks the provider for a presenter and hands it to the
 * static injectMPresenter. That method only writes the field, so it can also be used with a
 * presenter obtained elsewhere.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.EditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<EditAddressPresenter> mPresenterProvider;

  public EditAddressActivity_MembersInjector(Provider<EditAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditAddressActivity> create(Provider<EditAddressPresenter> mPresenterProvider) {
    return new EditAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditAddressActivity instance, EditAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
