/*
 * Assigns a WebBusinessPresenter to a WebBusinessActivity's mPresenter field. The constructor or
 * create saves a Provider; injectMembers pulls one value from it per call and passes it to
 * injectMPresenter, which does the plain field write.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.WebBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebBusinessActivity_MembersInjector implements MembersInjector<WebBusinessActivity> {
  private final Provider<WebBusinessPresenter> mPresenterProvider;

  public WebBusinessActivity_MembersInjector(Provider<WebBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebBusinessActivity> create(
      Provider<WebBusinessPresenter> mPresenterProvider) {
    return new WebBusinessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebBusinessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that a presenter can also be set without a Provider, and it replaces whatever
   * mPresenter already held.
   */
  public static void injectMPresenter(WebBusinessActivity instance,
      WebBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
