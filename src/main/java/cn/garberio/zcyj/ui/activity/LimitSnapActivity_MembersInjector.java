/*
 * Gives a LimitSnapActivity a LimitSnapPresenter. injectMembers asks the Provider kept since
 * construction and passes the presenter to injectMPresenter for the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.LimitSnapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitSnapActivity_MembersInjector implements MembersInjector<LimitSnapActivity> {
  private final Provider<LimitSnapPresenter> mPresenterProvider;

  public LimitSnapActivity_MembersInjector(Provider<LimitSnapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LimitSnapActivity> create(Provider<LimitSnapPresenter> mPresenterProvider) {
    return new LimitSnapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LimitSnapActivity instance) {
    // get is called on each injection, so a second call can overwrite the field with a fresh
    // result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LimitSnapActivity instance, LimitSnapPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
