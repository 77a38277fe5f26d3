/*
 * Sets the presenter on a MyEvaluateActivity. injectMembers takes one MyEvaluatePresenter from the
 * stored Provider on every call and hands it to injectMPresenter, which writes instance.mPresenter
 * directly.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MyEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEvaluateActivity_MembersInjector implements MembersInjector<MyEvaluateActivity> {
  private final Provider<MyEvaluatePresenter> mPresenterProvider;

  public MyEvaluateActivity_MembersInjector(Provider<MyEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyEvaluateActivity> create(Provider<MyEvaluatePresenter> mPresenterProvider) {
    return new MyEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyEvaluateActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without building an injector; no
   * null check, the value is assigned as given.
   */
  public static void injectMPresenter(MyEvaluateActivity instance, MyEvaluatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
