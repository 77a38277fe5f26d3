/*
 * Supplies SiteMapActivity's mPresenter from a stored Provider of SiteMapPresenter whenever Dagger
 * injects the activity.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SiteMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteMapActivity_MembersInjector implements MembersInjector<SiteMapActivity> {
  private final Provider<SiteMapPresenter> mPresenterProvider;

  public SiteMapActivity_MembersInjector(Provider<SiteMapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SiteMapActivity> create(Provider<SiteMapPresenter> mPresenterProvider) {
    return new SiteMapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SiteMapActivity instance) {
    // get() is called once per injection; reuse across calls depends on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SiteMapActivity instance, SiteMapPresenter mPresenter) {
    // Assigns the field directly, so the field must not be private.
    instance.mPresenter = mPresenter;
  }
}
