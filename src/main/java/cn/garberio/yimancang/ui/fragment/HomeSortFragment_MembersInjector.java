/*
 * Dagger member injector for HomeSortFragment: injectMembers takes a HomeSortPresenter from the
 * stored provider and calls injectMPresenter, which sets the fragment's lateinit mPresenter
 * directly. Kotlin exposes that field, and the static method lets other code inject a presenter it
 * already has.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.HomeSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSortFragment_MembersInjector implements MembersInjector<HomeSortFragment> {
  private final Provider<HomeSortPresenter> mPresenterProvider;

  public HomeSortFragment_MembersInjector(Provider<HomeSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSortFragment> create(Provider<HomeSortPresenter> mPresenterProvider) {
    return new HomeSortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSortFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeSortFragment instance, HomeSortPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
