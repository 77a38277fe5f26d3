/*
 * Writes a HistoryBillPresenter into a HistoryBillActivity's mPresenter, drawing it on each
 * injectMembers call from the Provider given to the constructor or to create.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.HistoryBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryBillActivity_MembersInjector implements MembersInjector<HistoryBillActivity> {
  private final Provider<HistoryBillPresenter> mPresenterProvider;

  public HistoryBillActivity_MembersInjector(Provider<HistoryBillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryBillActivity> create(Provider<HistoryBillPresenter> mPresenterProvider) {
    return new HistoryBillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryBillActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment with no checks, so whatever is passed, null included, becomes the field's
   * value.
   */
  public static void injectMPresenter(HistoryBillActivity instance, HistoryBillPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
