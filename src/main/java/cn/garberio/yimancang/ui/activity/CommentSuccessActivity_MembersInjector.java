/*
 * Sets a CommentSuccessActivity's mPresenter from a stored Provider of CommentSuccessPresenter.
 * injectMembers pulls one presenter and passes it to the static injectMPresenter, which overwrites
 * the field. Calling it twice replaces the first presenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.CommentSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentSuccessActivity_MembersInjector implements MembersInjector<CommentSuccessActivity> {
  private final Provider<CommentSuccessPresenter> mPresenterProvider;

  public CommentSuccessActivity_MembersInjector(Provider<CommentSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentSuccessActivity> create(Provider<CommentSuccessPresenter> mPresenterProvider) {
    return new CommentSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentSuccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable on its own to put a given presenter into the activity without any provider.
   */
  public static void injectMPresenter(CommentSuccessActivity instance, CommentSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
