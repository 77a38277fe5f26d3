/*
 * Dagger MembersInjector that sets TopupSuccessActivity's mPresenter. The constructor keeps a
 * Provider of TopupSuccessPresenter, and every injectMembers call fetches one presenter from it
 * and passes it to the static injectMPresenter, which writes the field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.TopupSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopupSuccessActivity_MembersInjector implements MembersInjector<TopupSuccessActivity> {
  private final Provider<TopupSuccessPresenter> mPresenterProvider;

  public TopupSuccessActivity_MembersInjector(Provider<TopupSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopupSuccessActivity> create(Provider<TopupSuccessPresenter> mPresenterProvider) {
    return new TopupSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopupSuccessActivity instance) {
    // get() is called afresh on each injection, so whether the instance is new or shared is
    // decided by the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TopupSuccessActivity instance, TopupSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
