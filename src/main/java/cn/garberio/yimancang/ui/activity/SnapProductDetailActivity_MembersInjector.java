/*
 * Fills SnapProductDetailActivity's mPresenter with a SnapProductDetailPresenter when Dagger
 * injects the activity. The provider is kept from construction and queried during injection.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.SnapProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapProductDetailActivity_MembersInjector implements MembersInjector<SnapProductDetailActivity> {
  private final Provider<SnapProductDetailPresenter> mPresenterProvider;

  public SnapProductDetailActivity_MembersInjector(Provider<SnapProductDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnapProductDetailActivity> create(Provider<SnapProductDetailPresenter> mPresenterProvider) {
    return new SnapProductDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnapProductDetailActivity instance) {
    // One get() per injectMembers call; whether the presenter is fresh or shared is set by the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SnapProductDetailActivity instance, SnapProductDetailPresenter mPresenter) {
    // Direct field write, so mPresenter must remain accessible outside the activity.
    instance.mPresenter = mPresenter;
  }
}
