/*
 * Sets the activity's presenter for Dagger. injectMembers asks the provider for an
 * AboutUsPresenter on each call and writes it straight into the activity's mPresenter field, which
 * Kotlin exposes because the property is lateinit.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutUsPresenter> mPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<AboutUsPresenter> mPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can inject directly without building this class.
   */
  public static void injectMPresenter(AboutUsActivity instance, AboutUsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
