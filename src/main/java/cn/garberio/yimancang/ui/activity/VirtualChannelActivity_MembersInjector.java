/*
 * Injects VirtualChannelActivity's mPresenter, whose type here is GoNewPresenter. The Provider
 * stored at construction is the only state. Each injectMembers call takes a presenter from it and
 * passes it to the static injectMPresenter, which callers can also use to set the field directly.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.GoNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualChannelActivity_MembersInjector implements MembersInjector<VirtualChannelActivity> {
  private final Provider<GoNewPresenter> mPresenterProvider;

  public VirtualChannelActivity_MembersInjector(Provider<GoNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VirtualChannelActivity> create(Provider<GoNewPresenter> mPresenterProvider) {
    return new VirtualChannelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VirtualChannelActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VirtualChannelActivity instance, GoNewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
