/*
 * Dagger injector that fills WechatBindPhoneActivity's mPresenter with a WechatBindPhonePresenter.
 * It keeps the Provider it was built with. injectMembers calls get() on it once per injection and
 * passes the result to injectMPresenter, a static method that can also assign the field on its
 * own.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.WechatBindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatBindPhoneActivity_MembersInjector implements MembersInjector<WechatBindPhoneActivity> {
  private final Provider<WechatBindPhonePresenter> mPresenterProvider;

  public WechatBindPhoneActivity_MembersInjector(Provider<WechatBindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WechatBindPhoneActivity> create(Provider<WechatBindPhonePresenter> mPresenterProvider) {
    return new WechatBindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WechatBindPhoneActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WechatBindPhoneActivity instance, WechatBindPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
