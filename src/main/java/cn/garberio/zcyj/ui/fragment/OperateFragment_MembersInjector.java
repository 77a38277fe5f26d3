/*
 * Injects an OperatePresenter into an OperateFragment: the provider kept by create is queried per
 * injectMembers call, and injectMPresenter stores the result in mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.OperatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperateFragment_MembersInjector implements MembersInjector<OperateFragment> {
  private final Provider<OperatePresenter> mPresenterProvider;

  public OperateFragment_MembersInjector(Provider<OperatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperateFragment> create(Provider<OperatePresenter> mPresenterProvider) {
    return new OperateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperateFragment instance) {
    // Injecting the same fragment again replaces its presenter with a new lookup.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OperateFragment instance, OperatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
