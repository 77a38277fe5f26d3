/*
 * Dagger member injector that fills CuttingOrderFragment.mPresenter: injectMembers draws a
 * CuttingPresenter from the stored provider and passes it to the static injectMPresenter. A
 * component may also call injectMPresenter directly with a presenter it built itself. Assigning
 * the field works because the Kotlin lateinit property exposes it.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.CuttingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CuttingOrderFragment_MembersInjector implements MembersInjector<CuttingOrderFragment> {
  private final Provider<CuttingPresenter> mPresenterProvider;

  public CuttingOrderFragment_MembersInjector(Provider<CuttingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CuttingOrderFragment> create(Provider<CuttingPresenter> mPresenterProvider) {
    return new CuttingOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CuttingOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CuttingOrderFragment instance, CuttingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
