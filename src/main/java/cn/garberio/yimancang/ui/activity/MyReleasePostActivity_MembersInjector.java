/*
 * Gives a MyReleasePostActivity its MyReleasePostPresenter. The injector holds only a Provider,
 * and each injectMembers call asks it for a presenter and passes that to injectMPresenter, which
 * assigns instance.mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MyReleasePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReleasePostActivity_MembersInjector implements MembersInjector<MyReleasePostActivity> {
  private final Provider<MyReleasePostPresenter> mPresenterProvider;

  public MyReleasePostActivity_MembersInjector(Provider<MyReleasePostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyReleasePostActivity> create(Provider<MyReleasePostPresenter> mPresenterProvider) {
    return new MyReleasePostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyReleasePostActivity instance) {
    // The provider is queried here, not in the constructor, so nothing is built until an activity
    // is actually injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyReleasePostActivity instance, MyReleasePostPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
