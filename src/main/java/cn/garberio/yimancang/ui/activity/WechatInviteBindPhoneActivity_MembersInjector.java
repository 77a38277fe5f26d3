/*
 * Dagger MembersInjector for WechatInviteBindPhoneActivity, which shares the presenter type
 * WechatBindPhonePresenter with the plain binding screen. injectMembers draws one presenter from
 * the stored Provider, and injectMPresenter assigns it to the activity's mPresenter. create builds
 * an injector around a given provider.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.WechatBindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatInviteBindPhoneActivity_MembersInjector implements MembersInjector<WechatInviteBindPhoneActivity> {
  private final Provider<WechatBindPhonePresenter> mPresenterProvider;

  public WechatInviteBindPhoneActivity_MembersInjector(Provider<WechatBindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WechatInviteBindPhoneActivity> create(Provider<WechatBindPhonePresenter> mPresenterProvider) {
    return new WechatInviteBindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WechatInviteBindPhoneActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WechatInviteBindPhoneActivity instance, WechatBindPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
