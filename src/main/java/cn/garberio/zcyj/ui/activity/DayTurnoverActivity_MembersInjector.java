/*
 * Fills a DayTurnoverActivity's mPresenter with a DayTurnoverPresenter. injectMembers fetches the
 * presenter from the stored provider and hands it to the static injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.DayTurnoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayTurnoverActivity_MembersInjector implements MembersInjector<DayTurnoverActivity> {
  private final Provider<DayTurnoverPresenter> mPresenterProvider;

  public DayTurnoverActivity_MembersInjector(Provider<DayTurnoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DayTurnoverActivity> create(
      Provider<DayTurnoverPresenter> mPresenterProvider) {
    return new DayTurnoverActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is called on every injection, not once, so the stored presenter can change
   * between calls.
   */
  @Override
  public void injectMembers(DayTurnoverActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * No validation before the write, so null passes through into the field.
   */
  public static void injectMPresenter(DayTurnoverActivity instance,
      DayTurnoverPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
