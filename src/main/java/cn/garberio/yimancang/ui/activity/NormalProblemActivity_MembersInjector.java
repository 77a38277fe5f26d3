/*
 * Supplies a NormalProblemActivity with a NormalProblemPresenter. The Provider passed to create is
 * kept unchanged, and every injectMembers call pulls a presenter from it and stores it in
 * mPresenter via injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.NormalProblemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalProblemActivity_MembersInjector implements MembersInjector<NormalProblemActivity> {
  private final Provider<NormalProblemPresenter> mPresenterProvider;

  public NormalProblemActivity_MembersInjector(Provider<NormalProblemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NormalProblemActivity> create(Provider<NormalProblemPresenter> mPresenterProvider) {
    return new NormalProblemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NormalProblemActivity instance) {
    // Nothing is cached between calls: each activity injected through this injector gets whatever
    // get() returns at that time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NormalProblemActivity instance, NormalProblemPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
