/*
 * Injects the presenter into AddAddressActivity. Each injectMembers call takes a value from the
 * provider and assigns it to the lateinit mPresenter field, which the activity's onActivityInject
 * then attaches to.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AddAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddAddressPresenter> mPresenterProvider;

  public AddAddressActivity_MembersInjector(Provider<AddAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(Provider<AddAddressPresenter> mPresenterProvider) {
    return new AddAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // Whether this is a new or a shared presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddAddressActivity instance, AddAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
