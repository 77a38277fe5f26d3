/*
 * Dagger's MembersInjector for TopUpActivity: it holds a Provider of TopUpPresenter, and
 * injectMembers takes one presenter from it and writes it into the activity's mPresenter field.
 * The static create and injectMPresenter let callers build the injector or set the field without
 * going through injectMembers.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.TopUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpActivity_MembersInjector implements MembersInjector<TopUpActivity> {
  private final Provider<TopUpPresenter> mPresenterProvider;

  public TopUpActivity_MembersInjector(Provider<TopUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopUpActivity> create(Provider<TopUpPresenter> mPresenterProvider) {
    return new TopUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopUpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TopUpActivity instance, TopUpPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
