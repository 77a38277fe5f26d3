/*
 * Sets the mPresenter of a MineBusinessFragment from a Provider of MinePresenter; injectMembers
 * fetches the presenter and injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineBusinessFragment_MembersInjector implements MembersInjector<MineBusinessFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineBusinessFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineBusinessFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineBusinessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineBusinessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The presenter type is MinePresenter rather than one named after this fragment, so the
   * fragment's mPresenter must be declared to accept a MinePresenter.
   */
  public static void injectMPresenter(MineBusinessFragment instance, MinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
