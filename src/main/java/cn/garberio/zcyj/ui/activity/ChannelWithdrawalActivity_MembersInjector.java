/*
 * Populates a ChannelWithdrawalActivity's mPresenter with a ChannelWithdrawalPresenter.
 * injectMembers takes the presenter from the stored provider and forwards it to the static
 * injectMPresenter for the field write.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ChannelWithdrawalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelWithdrawalActivity_MembersInjector implements MembersInjector<ChannelWithdrawalActivity> {
  private final Provider<ChannelWithdrawalPresenter> mPresenterProvider;

  /**
   * Only the provider is stored here; the presenter is requested later, once per injectMembers
   * call.
   */
  public ChannelWithdrawalActivity_MembersInjector(
      Provider<ChannelWithdrawalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChannelWithdrawalActivity> create(
      Provider<ChannelWithdrawalPresenter> mPresenterProvider) {
    return new ChannelWithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A second injection asks the provider again and overwrites the earlier presenter.
   */
  @Override
  public void injectMembers(ChannelWithdrawalActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment, so mPresenter cannot be private; null is stored as given.
   */
  public static void injectMPresenter(ChannelWithdrawalActivity instance,
      ChannelWithdrawalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
