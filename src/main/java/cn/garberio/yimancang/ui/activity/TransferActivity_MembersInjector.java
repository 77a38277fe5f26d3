/*
 * Injects a TransferPresenter into TransferActivity for Dagger. The injector keeps only the
 * Provider handed to its constructor or to create. injectMembers pulls one presenter from it per
 * call, and injectMPresenter stores that presenter in the activity's mPresenter field, overwriting
 * any earlier one.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferActivity_MembersInjector implements MembersInjector<TransferActivity> {
  private final Provider<TransferPresenter> mPresenterProvider;

  public TransferActivity_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferActivity> create(Provider<TransferPresenter> mPresenterProvider) {
    return new TransferActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TransferActivity instance, TransferPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
