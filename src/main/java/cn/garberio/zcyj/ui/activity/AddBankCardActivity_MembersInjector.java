/*
 * Injects a MyBankCardPresenter into the mPresenter field of an AddBankCardActivity. injectMembers
 * reads the stored provider and delegates the assignment to the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<MyBankCardPresenter> mPresenterProvider;

  public AddBankCardActivity_MembersInjector(Provider<MyBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<MyBankCardPresenter> mPresenterProvider) {
    return new AddBankCardActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter comes from a fresh provider call on every injection; nothing is kept in this
   * class.
   */
  @Override
  public void injectMembers(AddBankCardActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Callable on its own to set the field without a provider; no null check is made.
   */
  public static void injectMPresenter(AddBankCardActivity instance,
      MyBankCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
