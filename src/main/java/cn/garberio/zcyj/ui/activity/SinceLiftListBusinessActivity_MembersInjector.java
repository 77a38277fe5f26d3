/*
 * Fills the mPresenter field of a SinceLiftListBusinessActivity with a
 * SinceLiftListBusinessPresenter. The constructor and create only keep the provider; each
 * injectMembers call obtains one presenter from it and passes it, with the activity, to
 * injectMPresenter for the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.SinceLiftListBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinceLiftListBusinessActivity_MembersInjector implements MembersInjector<SinceLiftListBusinessActivity> {
  private final Provider<SinceLiftListBusinessPresenter> mPresenterProvider;

  public SinceLiftListBusinessActivity_MembersInjector(Provider<SinceLiftListBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SinceLiftListBusinessActivity> create(Provider<SinceLiftListBusinessPresenter> mPresenterProvider) {
    return new SinceLiftListBusinessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SinceLiftListBusinessActivity instance) {
    // One provider lookup per call, so a second injection of the same activity swaps in the
    // provider's next result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SinceLiftListBusinessActivity instance, SinceLiftListBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
