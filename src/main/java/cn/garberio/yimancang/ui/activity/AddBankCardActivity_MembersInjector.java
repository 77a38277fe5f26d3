/*
 * Dagger uses this to fill AddBankCardActivity's mPresenter field. injectMembers asks the stored
 * provider for an AddBankCardPresenter and passes it to injectMPresenter, which assigns it
 * directly.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AddBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<AddBankCardPresenter> mPresenterProvider;

  public AddBankCardActivity_MembersInjector(Provider<AddBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(Provider<AddBankCardPresenter> mPresenterProvider) {
    return new AddBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    // get() is called once per injection, so whether two screens share one presenter depends on
    // the provider's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddBankCardActivity instance, AddBankCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
