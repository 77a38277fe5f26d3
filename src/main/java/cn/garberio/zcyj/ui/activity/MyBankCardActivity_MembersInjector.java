/*
 * Gives a MyBankCardActivity a MyBankCardPresenter. injectMembers draws it from the stored
 * Provider and hands it to the static injectMPresenter for the field write.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyBankCardPresenter> mPresenterProvider;

  public MyBankCardActivity_MembersInjector(Provider<MyBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBankCardActivity> create(Provider<MyBankCardPresenter> mPresenterProvider) {
    return new MyBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    // get runs on every injection rather than once, so each call can yield a different presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyBankCardActivity instance, MyBankCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
