/*
 * Supplies a BecomeManagerActivity with its BecomeManagerPresenter: create keeps a Provider, and
 * injectMembers takes one presenter from it for injectMPresenter to assign.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.BecomeManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BecomeManagerActivity_MembersInjector implements MembersInjector<BecomeManagerActivity> {
  private final Provider<BecomeManagerPresenter> mPresenterProvider;

  public BecomeManagerActivity_MembersInjector(Provider<BecomeManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BecomeManagerActivity> create(Provider<BecomeManagerPresenter> mPresenterProvider) {
    return new BecomeManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BecomeManagerActivity instance) {
    // Each injection asks the provider again, so calling it twice on one activity can swap the
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BecomeManagerActivity instance, BecomeManagerPresenter mPresenter) {
    // Writes the field directly, so the activity's mPresenter has to stay visible within the
    // package.
    instance.mPresenter = mPresenter;
  }
}
