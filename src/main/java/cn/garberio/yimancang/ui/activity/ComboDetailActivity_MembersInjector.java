/*
 * Puts a ComboDetailPresenter into ComboDetailActivity's mPresenter field for Dagger. The injector
 * keeps only the Provider given to create, and injectMembers passes one presenter from it to
 * injectMPresenter for each activity it fills.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ComboDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboDetailActivity_MembersInjector implements MembersInjector<ComboDetailActivity> {
  private final Provider<ComboDetailPresenter> mPresenterProvider;

  public ComboDetailActivity_MembersInjector(Provider<ComboDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComboDetailActivity> create(Provider<ComboDetailPresenter> mPresenterProvider) {
    return new ComboDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComboDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can also be set on an activity without building an injector.
   */
  public static void injectMPresenter(ComboDetailActivity instance, ComboDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
