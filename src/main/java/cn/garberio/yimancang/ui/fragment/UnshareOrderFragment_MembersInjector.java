/*
 * Gives UnshareOrderFragment its UnshareOrderPresenter. The provider passed to create is kept, and
 * injectMembers takes one presenter from it per call and writes it through injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.UnshareOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnshareOrderFragment_MembersInjector implements MembersInjector<UnshareOrderFragment> {
  private final Provider<UnshareOrderPresenter> mPresenterProvider;

  public UnshareOrderFragment_MembersInjector(Provider<UnshareOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnshareOrderFragment> create(Provider<UnshareOrderPresenter> mPresenterProvider) {
    return new UnshareOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnshareOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnshareOrderFragment instance, UnshareOrderPresenter mPresenter) {
    // The field is lateinit on the fragment side, so this write is what makes reading it valid.
    instance.mPresenter = mPresenter;
  }
}
