/*
 * Gives a SameProductsActivity its GoNewPresenter for Dagger. The Provider passed to the
 * constructor or create is kept, injectMembers takes one presenter from it, and injectMPresenter
 * sets it as the activity's mPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.GoNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SameProductsActivity_MembersInjector implements MembersInjector<SameProductsActivity> {
  private final Provider<GoNewPresenter> mPresenterProvider;

  public SameProductsActivity_MembersInjector(Provider<GoNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SameProductsActivity> create(Provider<GoNewPresenter> mPresenterProvider) {
    return new SameProductsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SameProductsActivity instance) {
    // The presenter type is GoNewPresenter, matching the field's declared type.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SameProductsActivity instance, GoNewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
