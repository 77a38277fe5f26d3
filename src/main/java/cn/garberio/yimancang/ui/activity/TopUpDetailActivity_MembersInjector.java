/*
 * Supplies TopUpDetailActivity with its TopUpDetailPresenter for Dagger: injectMembers asks the
 * stored Provider for a presenter and hands it to injectMPresenter, which assigns the activity's
 * mPresenter field. That field must stay visible to this package for the assignment to compile,
 * and create is a factory for the injector.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.TopUpDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpDetailActivity_MembersInjector implements MembersInjector<TopUpDetailActivity> {
  private final Provider<TopUpDetailPresenter> mPresenterProvider;

  public TopUpDetailActivity_MembersInjector(Provider<TopUpDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopUpDetailActivity> create(Provider<TopUpDetailPresenter> mPresenterProvider) {
    return new TopUpDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopUpDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TopUpDetailActivity instance, TopUpDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
