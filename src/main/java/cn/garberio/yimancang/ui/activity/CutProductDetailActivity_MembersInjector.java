/*
 * Sets CutProductDetailActivity's mPresenter for Dagger. The Provider given to create is held
 * unchanged. Each injectMembers call gets one CutProductDetailPresenter from it and forwards it to
 * injectMPresenter, which assigns the field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CutProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutProductDetailActivity_MembersInjector implements MembersInjector<CutProductDetailActivity> {
  private final Provider<CutProductDetailPresenter> mPresenterProvider;

  public CutProductDetailActivity_MembersInjector(Provider<CutProductDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CutProductDetailActivity> create(Provider<CutProductDetailPresenter> mPresenterProvider) {
    return new CutProductDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CutProductDetailActivity instance) {
    // The provider is asked again on every call, so injecting twice reads it twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CutProductDetailActivity instance, CutProductDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
