/*
 * Gives a MyInviteActivity its presenter. The Provider is kept from construction, and each
 * injectMembers call pulls one MyInvitePresenter from it and stores it in the activity's
 * mPresenter through injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MyInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInviteActivity_MembersInjector implements MembersInjector<MyInviteActivity> {
  private final Provider<MyInvitePresenter> mPresenterProvider;

  public MyInviteActivity_MembersInjector(Provider<MyInvitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInviteActivity> create(Provider<MyInvitePresenter> mPresenterProvider) {
    return new MyInviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInviteActivity instance) {
    // get() runs per call, so injecting two activities asks the provider twice; whether they share
    // one presenter depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyInviteActivity instance, MyInvitePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
