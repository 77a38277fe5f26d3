/*
 * Fills a QrcodeActivity's presenter field for Dagger: create wraps a Provider, injectMembers asks
 * it for a QrcodePresenter, and injectMPresenter writes that presenter straight into the
 * activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.QrcodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrcodeActivity_MembersInjector implements MembersInjector<QrcodeActivity> {
  private final Provider<QrcodePresenter> mPresenterProvider;

  public QrcodeActivity_MembersInjector(Provider<QrcodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrcodeActivity> create(Provider<QrcodePresenter> mPresenterProvider) {
    return new QrcodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrcodeActivity instance) {
    // Each injection makes a new get call, and the Provider's binding decides whether the
    // presenter returned is fresh or shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrcodeActivity instance, QrcodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
