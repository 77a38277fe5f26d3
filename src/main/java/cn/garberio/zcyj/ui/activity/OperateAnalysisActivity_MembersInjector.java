/*
 * Fills an OperateAnalysisActivity's mPresenter with an OperateAnalysisPresenter taken from the
 * Provider kept at construction. create only forwards it to the constructor.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.OperateAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperateAnalysisActivity_MembersInjector implements MembersInjector<OperateAnalysisActivity> {
  private final Provider<OperateAnalysisPresenter> mPresenterProvider;

  public OperateAnalysisActivity_MembersInjector(Provider<OperateAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperateAnalysisActivity> create(Provider<OperateAnalysisPresenter> mPresenterProvider) {
    return new OperateAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperateAnalysisActivity instance) {
    // Each injection asks the provider again and writes the result through injectMPresenter,
    // overwriting any earlier value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OperateAnalysisActivity instance, OperateAnalysisPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
