/*
 * Gives a Qrcode2Activity its Qrcode2Presenter: injectMembers gets it from the stored Provider and
 * injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.Qrcode2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Qrcode2Activity_MembersInjector implements MembersInjector<Qrcode2Activity> {
  private final Provider<Qrcode2Presenter> mPresenterProvider;

  public Qrcode2Activity_MembersInjector(Provider<Qrcode2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Qrcode2Activity> create(Provider<Qrcode2Presenter> mPresenterProvider) {
    return new Qrcode2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Qrcode2Activity instance) {
    // The provider is asked once per call, so a repeated injection replaces the presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(Qrcode2Activity instance, Qrcode2Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
