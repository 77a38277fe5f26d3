/*
 * Injects a SnapHistoryPresenter into a SnapHistoryActivity. The only state is the provider handed
 * to create; injectMembers takes a presenter from it and the static injectMPresenter stores it in
 * the activity's mPresenter field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.SnapHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapHistoryActivity_MembersInjector implements MembersInjector<SnapHistoryActivity> {
  private final Provider<SnapHistoryPresenter> mPresenterProvider;

  public SnapHistoryActivity_MembersInjector(Provider<SnapHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnapHistoryActivity> create(Provider<SnapHistoryPresenter> mPresenterProvider) {
    return new SnapHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnapHistoryActivity instance) {
    // The activity has no presenter from this injector until this call, so injection must precede
    // any use of mPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SnapHistoryActivity instance, SnapHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
