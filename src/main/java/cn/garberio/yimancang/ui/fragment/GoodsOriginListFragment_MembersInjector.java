/*
 * Dagger member injector for GoodsOriginListFragment, holding a provider of
 * GoodsOriginListPresenter. injectMembers takes one presenter from that provider per call, and
 * injectMPresenter assigns it to the fragment's lateinit mPresenter, whose field Kotlin exposes
 * for direct writes. create is a factory over the constructor.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.GoodsOriginListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOriginListFragment_MembersInjector implements MembersInjector<GoodsOriginListFragment> {
  private final Provider<GoodsOriginListPresenter> mPresenterProvider;

  public GoodsOriginListFragment_MembersInjector(Provider<GoodsOriginListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsOriginListFragment> create(Provider<GoodsOriginListPresenter> mPresenterProvider) {
    return new GoodsOriginListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsOriginListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoodsOriginListFragment instance, GoodsOriginListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
