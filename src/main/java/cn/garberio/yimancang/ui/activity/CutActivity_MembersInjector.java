/*
 * Fills CutActivity's mPresenter for Dagger. create keeps a Provider of CutPresenter, and
 * injectMembers takes one presenter from it per activity and passes it to injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutActivity_MembersInjector implements MembersInjector<CutActivity> {
  private final Provider<CutPresenter> mPresenterProvider;

  public CutActivity_MembersInjector(Provider<CutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CutActivity> create(Provider<CutPresenter> mPresenterProvider) {
    return new CutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CutActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CutActivity instance, CutPresenter mPresenter) {
    // A plain field write; the activity's own value is replaced.
    instance.mPresenter = mPresenter;
  }
}
