/*
 * Gives a BalanceTransferActivity its TransferPresenter: injectMembers takes one presenter from
 * the stored Provider and hands it to injectMPresenter, which only assigns the field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceTransferActivity_MembersInjector implements MembersInjector<BalanceTransferActivity> {
  private final Provider<TransferPresenter> mPresenterProvider;

  public BalanceTransferActivity_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceTransferActivity> create(Provider<TransferPresenter> mPresenterProvider) {
    return new BalanceTransferActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceTransferActivity instance) {
    // A fresh get() runs on each call; whether that is a new presenter depends on the provider's
    // binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BalanceTransferActivity instance, TransferPresenter mPresenter) {
    // Stores a null presenter as it is, since nothing here checks it.
    instance.mPresenter = mPresenter;
  }
}
