/*
 * Injects a NegotiateHistoryPresenter into a NegotiateHistoryActivity. The injector stores one
 * Provider; injectMembers draws a presenter from it at the moment of injection and passes it with
 * the activity to injectMPresenter, which sets mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.NegotiateHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NegotiateHistoryActivity_MembersInjector implements MembersInjector<NegotiateHistoryActivity> {
  private final Provider<NegotiateHistoryPresenter> mPresenterProvider;

  public NegotiateHistoryActivity_MembersInjector(Provider<NegotiateHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NegotiateHistoryActivity> create(Provider<NegotiateHistoryPresenter> mPresenterProvider) {
    return new NegotiateHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NegotiateHistoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly, so it must be reachable from this package; no other member of
   * the activity is touched.
   */
  public static void injectMPresenter(NegotiateHistoryActivity instance, NegotiateHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
