/*
 * Sets the mPresenter field of a ZoneOfOriginActivity from a Provider. create wraps the provider,
 * and injectMembers passes one presenter from it to injectMPresenter. injectMPresenter assigns the
 * field directly, so the field must stay writable from here.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ZoneOfOriginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneOfOriginActivity_MembersInjector implements MembersInjector<ZoneOfOriginActivity> {
  private final Provider<ZoneOfOriginPresenter> mPresenterProvider;

  public ZoneOfOriginActivity_MembersInjector(Provider<ZoneOfOriginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZoneOfOriginActivity> create(Provider<ZoneOfOriginPresenter> mPresenterProvider) {
    return new ZoneOfOriginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZoneOfOriginActivity instance) {
    // The provider is asked on every call, once per activity.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ZoneOfOriginActivity instance, ZoneOfOriginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
