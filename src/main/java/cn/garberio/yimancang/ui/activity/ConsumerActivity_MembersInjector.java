/*
 * Gives a ConsumerActivity its ConsumerPresenter. The stored provider is asked once per
 * injectMembers call, and the result is placed in mPresenter through injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ConsumerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerActivity_MembersInjector implements MembersInjector<ConsumerActivity> {
  private final Provider<ConsumerPresenter> mPresenterProvider;

  public ConsumerActivity_MembersInjector(Provider<ConsumerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsumerActivity> create(Provider<ConsumerPresenter> mPresenterProvider) {
    return new ConsumerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsumerActivity instance) {
    // Each injection overwrites mPresenter with whatever the provider yields at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConsumerActivity instance, ConsumerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
