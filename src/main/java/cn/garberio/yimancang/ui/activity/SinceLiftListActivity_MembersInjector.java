/*
 * Injects SinceLiftListActivity's mPresenter with a SinceLiftListPresenter during Dagger member
 * injection. The provider given to create or the constructor is its only state.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SinceLiftListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinceLiftListActivity_MembersInjector implements MembersInjector<SinceLiftListActivity> {
  private final Provider<SinceLiftListPresenter> mPresenterProvider;

  public SinceLiftListActivity_MembersInjector(Provider<SinceLiftListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SinceLiftListActivity> create(Provider<SinceLiftListPresenter> mPresenterProvider) {
    return new SinceLiftListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SinceLiftListActivity instance) {
    // Each injection makes one get() call; the provider's scope decides whether instances are
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SinceLiftListActivity instance, SinceLiftListPresenter mPresenter) {
    // A direct write, so mPresenter must stay visible to this class.
    instance.mPresenter = mPresenter;
  }
}
