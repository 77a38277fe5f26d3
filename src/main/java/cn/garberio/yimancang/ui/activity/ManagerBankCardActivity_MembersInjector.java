/*
 * Dagger members injector for ManagerBankCardActivity. injectMembers pulls a
 * ManagerBankCardPresenter from the provider on each call and passes it to injectMPresenter, which
 * sets the mPresenter field directly. The activity then attaches itself as the presenter's view in
 * onActivityInject.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ManagerBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerBankCardActivity_MembersInjector implements MembersInjector<ManagerBankCardActivity> {
  private final Provider<ManagerBankCardPresenter> mPresenterProvider;

  public ManagerBankCardActivity_MembersInjector(Provider<ManagerBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerBankCardActivity> create(Provider<ManagerBankCardPresenter> mPresenterProvider) {
    return new ManagerBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerBankCardActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManagerBankCardActivity instance, ManagerBankCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
