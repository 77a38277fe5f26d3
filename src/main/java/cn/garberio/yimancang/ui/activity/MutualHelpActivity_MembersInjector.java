/*
 * Sets MutualHelpActivity.mPresenter for Dagger. The MutualHelpPresenter provider passed to create
 * is held, and every injectMembers call takes one presenter from it and assigns it through the
 * static setter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MutualHelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualHelpActivity_MembersInjector implements MembersInjector<MutualHelpActivity> {
  private final Provider<MutualHelpPresenter> mPresenterProvider;

  public MutualHelpActivity_MembersInjector(Provider<MutualHelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MutualHelpActivity> create(Provider<MutualHelpPresenter> mPresenterProvider) {
    return new MutualHelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MutualHelpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MutualHelpActivity instance, MutualHelpPresenter mPresenter) {
    // Can be used on its own to place a chosen presenter, such as a test double.
    instance.mPresenter = mPresenter;
  }
}
