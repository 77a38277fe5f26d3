/*
 * Sets the presenter of IndividualApplyEntryActivity, which is typed ApplyEntryPresenter. The
 * provider kept at construction supplies one presenter per injectMembers call, and
 * injectMPresenter stores it in mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ApplyEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndividualApplyEntryActivity_MembersInjector implements MembersInjector<IndividualApplyEntryActivity> {
  private final Provider<ApplyEntryPresenter> mPresenterProvider;

  public IndividualApplyEntryActivity_MembersInjector(Provider<ApplyEntryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndividualApplyEntryActivity> create(Provider<ApplyEntryPresenter> mPresenterProvider) {
    return new IndividualApplyEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndividualApplyEntryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field as given, without any null check.
   */
  public static void injectMPresenter(IndividualApplyEntryActivity instance, ApplyEntryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
