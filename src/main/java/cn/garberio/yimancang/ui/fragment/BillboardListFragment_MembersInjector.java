/*
 * Writes a BillboardListPresenter into BillboardListFragment's mPresenter field as Dagger's
 * MembersInjector for that fragment. Each injectMembers call takes a value from the provider, and
 * injectMPresenter does the field write by itself.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.BillboardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillboardListFragment_MembersInjector implements MembersInjector<BillboardListFragment> {
  private final Provider<BillboardListPresenter> mPresenterProvider;

  public BillboardListFragment_MembersInjector(Provider<BillboardListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillboardListFragment> create(Provider<BillboardListPresenter> mPresenterProvider) {
    return new BillboardListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillboardListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BillboardListFragment instance, BillboardListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
