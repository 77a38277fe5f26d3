/*
 * Assigns a BulletinPresenter, taken from the Provider given to create, to the mPresenter field of
 * a BulletinActivity whenever injectMembers runs.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.BulletinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinActivity_MembersInjector implements MembersInjector<BulletinActivity> {
  private final Provider<BulletinPresenter> mPresenterProvider;

  public BulletinActivity_MembersInjector(Provider<BulletinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BulletinActivity> create(Provider<BulletinPresenter> mPresenterProvider) {
    return new BulletinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BulletinActivity instance) {
    // The presenter comes from a new provider call each time, not from a value cached here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BulletinActivity instance, BulletinPresenter mPresenter) {
    // Plain assignment with no null check; the field must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
