/*
 * Injects a ReleaseGoodsPresenter into a ReleaseGoodsActivity. The injector holds only its
 * provider; injectMembers asks that provider for a presenter each time and passes it to
 * injectMPresenter, which assigns the activity's mPresenter field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ReleaseGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseGoodsActivity_MembersInjector implements MembersInjector<ReleaseGoodsActivity> {
  private final Provider<ReleaseGoodsPresenter> mPresenterProvider;

  public ReleaseGoodsActivity_MembersInjector(Provider<ReleaseGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseGoodsActivity> create(Provider<ReleaseGoodsPresenter> mPresenterProvider) {
    return new ReleaseGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseGoodsActivity instance) {
    // The activity gets no presenter from this injector until this runs, so it must be called
    // before the activity first uses mPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReleaseGoodsActivity instance, ReleaseGoodsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
